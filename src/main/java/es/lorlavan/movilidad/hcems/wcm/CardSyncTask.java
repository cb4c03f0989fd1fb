/*
 * Runs on its own thread after a successful initialization and brings the local card database in
 * line with the server. It first stores any supplied token. It may then run a registration step
 * (sync, download, integrity check), and after that sends the initialization request through
 * AsyncRequest. Depending on the session's migration flag and version, it either fetches the
 * server card list and inserts, updates and removes local receipt rows to match, or takes a
 * migration path that activates cards with a newly requested value. All inputs come from the
 * RegistrationCallback passed to the constructor.
 */
package es.lorlavan.movilidad.hcems.wcm;

import android.content.Context;

import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.ActivationMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.listeners.*;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.AuthFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TimeoutFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.TransportFault;
import es.lorlavan.movilidad.hcems.interfaces.wcm.holders.CardRef;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.ssm.DefaultSSM;
import es.lorlavan.movilidad.hcems.wcm.async.AsyncRequest;
import es.lorlavan.movilidad.hcems.wcm.async.BlockingRequest;
import es.lorlavan.movilidad.hcems.wcm.async.DownloadRequest;
import es.lorlavan.movilidad.hcems.wcm.async.IntegrityChecker;
import es.lorlavan.movilidad.hcems.wcm.async.RemoteRequester;
import es.lorlavan.movilidad.hcems.wcm.async.SyncRequester;

import java.lang.reflect.Type;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.List;

import app.hce.BlockCipher;

final class CardSyncTask
implements Runnable
{
  private static int state;
  private static int counter = 1;
  private static int[] keyTable = {};
  /**
   * Holds every input the run needs: token, context, userId, password, the ServiceListener, and
   * the registrar whose ssm and session are read after AsyncRequest.send succeeds.
   */
  final RegistrationCallback callback;
  
  CardSyncTask(RegistrationCallback paramRegistrationCallback)
  {
    this.callback = paramRegistrationCallback;
  }
  
  // decodes an obfuscated string constant four chars at a time
  private static String decodeString(int[] paramArrayOfInt, int paramInt)
  {
    // Each loop pass packs two ints into four chars, puts them through BlockCipher.do__2 with a
    // copy of keyTable, and writes them to the output at offset 2*j. Only the first paramInt chars
    // are returned.
    int i = state + 37;
    counter = i % 128;
    if (i % 2 != 0) {}
    char[] arrayOfChar1 = new char[4];
    char[] arrayOfChar2 = new char[2 * paramArrayOfInt.length];
    int[] arrayOfInt = (int[])keyTable.clone();
    for (int j = 0;; j += 2)
    {
      int k;
      // k only decides whether the loop goes on; it stops once j reaches the input length.
      if (j < paramArrayOfInt.length) {
        k = 69;
      } else {
        k = 45;
      }
      if (k != 69) {
        break;
      }
      int m = state + 43;
      counter = m % 128;
      if (m % 2 != 0) {}
      arrayOfChar1[0] = ((char)(paramArrayOfInt[j] >> 16));
      arrayOfChar1[1] = ((char)paramArrayOfInt[j]);
      arrayOfChar1[2] = ((char)(paramArrayOfInt[(j + 1)] >> 16));
      arrayOfChar1[3] = ((char)paramArrayOfInt[(j + 1)]);
      BlockCipher.do__2(arrayOfChar1, arrayOfInt);
      arrayOfChar2[(2 * j)] = arrayOfChar1[0];
      arrayOfChar2[(1 + 2 * j)] = arrayOfChar1[1];
      arrayOfChar2[(2 + 2 * j)] = arrayOfChar1[2];
      arrayOfChar2[(3 + 2 * j)] = arrayOfChar1[3];
      int n = state + 49;
      counter = n % 128;
      if (n % 2 != 0) {}
    }
    return new String(arrayOfChar2, 0, paramInt);
  }
  
  @Override
  public final void run()
  {
    int j;
    // A non-null token is written to C09 of the single active Hce06 entry before any network step.
    // An SQL failure ends the run with TimeoutFault 5001, and a CodedException ends it wrapped as
    // it is.
    if (this.callback.token != null) {
      j = 1;
    } else {
      j = 0;
    }
    if (j == 1)
    {
      try
      {
        Hce06Entity localHce06Entity = TarjetaLookup.findSingleActiveEntry(this.callback.context);
        localHce06Entity.C09 = this.callback.token;
        SqliteDataHelper.getInstance(this.callback.context).getPaymentDao().update(localHce06Entity);
      }
      catch (SQLException localSQLException)
      {
        this.callback.callback.onServiceError(new TimeoutFault(5001, localSQLException));
        return;
      }
      catch (CodedException localCodedException)
      {
        this.callback.callback.onServiceError(new TimeoutFault(localCodedException));
        return;
      }
    }
    String str;
    try
    {
      // C04 of the record found under a decoded identifier decides whether registration runs. If
      // the lookup fails, str falls back to the same decoded value that is compared below, so the
      // registration block then runs.
      str = TarjetaLookup.findRecordByIdentifier(this.callback.context, decodeString(new int[0], 2).intern()).C04;
    }
    catch (SQLException | CodedException localException)
    {
      str = decodeString(new int[0], 1).intern();
    }
    registration:
    {
      // The registration block runs only when str equals the decoded value. Otherwise the break
      // jumps straight to AsyncRequest.send.
      if (!str.equals(decodeString(new int[0], 1).intern()))
      {
        int k = counter + 41;
        state = k % 128;
        if (!str.equals(decodeString(new int[0], 1).intern())) {
          break registration;
        }
      }
      CardSyncManager localCardSyncManager = new CardSyncManager();
      String str1 = this.callback.userId;
      String str2 = this.callback.password;
      Context localContext = this.callback.context;
      PushListener2 localCardRegistrationHandler = new CardRegistrationHandler(this);
      validation:
      {
        // userId and password must be non-null and non-empty, and context non-null. Otherwise the
        // handler gets TransportFault 5004 and the run ends.
        if ((str1 != null) && (!str1.equals("")))
        {
          int m = state + 113;
          counter = m % 128;
          if ((str2 != null) && (!str2.equals("")) && (localContext != null)) {
            break validation;
          }
        }
        localCardRegistrationHandler.onPushError(new TransportFault(5004));
        return;
      }
      DefaultSSM localDefaultSSM = DefaultSSM.getDefault(localContext, ConstantsHCE.getSdkVersion());
      // The sync request completes before the download. && short-circuits, so verify runs only if
      // execute returned true, and onPushReceived fires only when both succeed.
      new SyncRequester().requestAndWait(localDefaultSSM, str1, str2, localContext);
      if ((new DownloadRequest().execute(localDefaultSSM, str1, str2, localContext, localCardRegistrationHandler, new EmptyTaskListener(localCardSyncManager))) && (new IntegrityChecker().verify(localDefaultSSM, str2, localCardRegistrationHandler))) {
        localCardRegistrationHandler.onPushReceived();
      }
    }
    // A false result ends the run here with no further call to the listener from this method.
    if (!new AsyncRequest().send(this.callback.registrar.ssm, this.callback.userId, this.callback.password, this.callback.token, this.callback.context, this.callback.callback, this.callback.registrar)) {
      return;
    }
    // The card-sync path is taken when migrado is not 1, or when the SDK version equals the wb
    // version with a decoded substring removed and parsed as an int. For example, migrado 1 with
    // different versions falls through to the migration path after this block.
    if ((this.callback.registrar.session.getMensaje().getMigrado() != 1) || (ConstantsHCE.getSdkVersion() == Integer.parseInt(this.callback.registrar.ssm.getWbVersion().replace(decodeString(new int[0], 1).intern(), ""))))
    {
      // The server card list is requested with the password and the session's tarjetas. A reply is
      // accepted only when it is non-null with version 0; any other reply leads to error 5010
      // below.
      ActivationMessage localBaseMessage = new RemoteRequester().request(this.callback.registrar.ssm, this.callback.password, this.callback.registrar.session.getMensaje().getTarjetas(), false);
      if ((localBaseMessage != null) && (localBaseMessage.version == 0))
      {
        String str3 = localBaseMessage.name;
        // The reply's name field holds the card list as JSON, which Gson parses into a List of
        // TarjetaDto.
        Type localType = new TarjetaListType(this).getType();
        List localList = (List)GsonHolder.getGson().fromJson(str3, localType);
        Hce06Entity localHce06Entity;
        try
        {
          localHce06Entity = TarjetaLookup.findEntryByIdentifier(this.callback.context, this.callback.userId);
        }
        catch (SQLException localSQLException)
        {
          this.callback.callback.onServiceError(new TimeoutFault(5001, localSQLException));
          return;
        }
        catch (CodedException localCodedException)
        {
          this.callback.callback.onServiceError(new TimeoutFault(localCodedException));
          return;
        }
        // The parity of state+73 picks one of two decoded column names. Both queries return the
        // receipt rows tied to this user's Hce06 entry, and that snapshot is used for both
        // matching passes.
        int n = state + 73;
        counter = n % 128;
        int i1 = n % 2;
        List<Hce01Entity> localList1;
        try
        {
          if (i1 == 0) {
            localList1 = SqliteDataHelper.getInstance(this.callback.context).getReceiptDao().queryForEq(decodeString(new int[0], 5).intern(), localHce06Entity);
          } else {
            localList1 = SqliteDataHelper.getInstance(this.callback.context).getReceiptDao().queryForEq(decodeString(new int[0], 3).intern(), localHce06Entity);
          }
        }
        catch (SQLException localSQLException)
        {
          this.callback.callback.onServiceError(new TimeoutFault(5001, localSQLException));
          return;
        }
        // A null or empty server list removes all of the user's cards through unlinkCards and
        // reports CardRef(null). If the user entry is missing, AuthFault 5002 is reported. Either
        // way the run returns without refreshCardStates.
        if ((localList == null) || (localList.isEmpty()))
        {
          // no cards on the server: wipe the locally stored ones
          CardSyncManager localCardSyncManager = new CardSyncManager();
          String str4 = this.callback.userId;
          Context localContext = this.callback.context;
          WalletListener localWalletListener = new ErrorEventListener(this);
          Hce06Entity localHce06Entity2;
          try
          {
            localHce06Entity2 = TarjetaLookup.findEntryByIdentifier(localContext, str4);
          }
          catch (SQLException localSQLException)
          {
            localWalletListener.onWalletError(new AuthFault(localSQLException));
            return;
          }
          catch (CodedException localCodedException)
          {
            localWalletListener.onWalletError(new AuthFault(localCodedException));
            return;
          }
          if (localHce06Entity2 != null)
          {
            try
            {
              localCardSyncManager.unlinkCards(localHce06Entity2, localContext);
              localWalletListener.onWalletResult(new CardRef(null));
            }
            catch (SQLException localSQLException)
            {
              localWalletListener.onWalletError(new AuthFault(localSQLException));
              return;
            }
            int i2 = counter + 41;
            state = i2 % 128;
            return;
          }
          localWalletListener.onWalletError(new AuthFault(5002));
          return;
        }
        // insert or update every card received from the server
        for (TarjetaDto localTarjetaDto : (List<TarjetaDto>)localList)
        {
          Iterator<Hce01Entity> localIterator = localList1.iterator();
          Hce01Entity localHce01Entity = null;
          int i3 = 0;
          while (localIterator.hasNext())
          {
            int i4 = state + 7;
            counter = i4 % 128;
            Hce01Entity localHce01Entity1 = localIterator.next();
            if ((localTarjetaDto.getIdTarjeta().equalsIgnoreCase(localHce01Entity1.C07)) && (localTarjetaDto.getFechaCad().equalsIgnoreCase(localHce01Entity1.C04)))
            {
              localHce01Entity = localHce01Entity1;
              i3 = 1;
            }
          }
          // An unmatched card becomes a new row linked to the user entry. A matched row is
          // overwritten field by field. An SQL error on one card is swallowed so the remaining
          // cards are still processed.
          if (i3 == 0)
          {
            Hce01Entity localHce01Entity1 = new Hce01Entity();
            localHce01Entity1.C06 = localHce06Entity;
            localHce01Entity1.C07 = localTarjetaDto.getIdTarjeta();
            localHce01Entity1.C04 = localTarjetaDto.getFechaCad();
            localHce01Entity1.C11 = localTarjetaDto.getMobilePIN();
            localHce01Entity1.C12 = localTarjetaDto.getIntegridad();
            localHce01Entity1.C13 = localTarjetaDto.getIdTar();
            localHce01Entity1.C08 = localTarjetaDto.getMarcaTarjeta();
            localHce01Entity1.C10 = localTarjetaDto.getConsumidorEmpresa();
            localHce01Entity1.C09 = localTarjetaDto.getCreditoDebito();
            try
            {
              SqliteDataHelper.getInstance(this.callback.context).getReceiptDao().create(localHce01Entity1);
            }
            catch (SQLException localSQLException)
            {
              // a failure on a single card is ignored
            }
          }
          else if (localHce01Entity != null)
          {
            localHce01Entity.C13 = localTarjetaDto.getIdTar();
            localHce01Entity.C06 = localHce06Entity;
            localHce01Entity.C07 = localTarjetaDto.getIdTarjeta();
            localHce01Entity.C04 = localTarjetaDto.getFechaCad();
            localHce01Entity.C11 = localTarjetaDto.getMobilePIN();
            localHce01Entity.C12 = localTarjetaDto.getIntegridad();
            localHce01Entity.C13 = localTarjetaDto.getIdTar();
            localHce01Entity.C08 = localTarjetaDto.getMarcaTarjeta();
            localHce01Entity.C10 = localTarjetaDto.getConsumidorEmpresa();
            localHce01Entity.C09 = localTarjetaDto.getCreditoDebito();
            try
            {
              SqliteDataHelper.getInstance(this.callback.context).getReceiptDao().update(localHce01Entity);
            }
            catch (SQLException localSQLException)
            {
              // a failure on a single card is ignored
            }
          }
        }
        // remove local cards that the server no longer returns
        Iterator<Hce01Entity> localIterator = localList1.iterator();
        while (localIterator.hasNext())
        {
          int i3 = counter + 49;
          state = i3 % 128;
          Hce01Entity localHce01Entity = localIterator.next();
          int i5 = 0;
          for (TarjetaDto localTarjetaDto : (List<TarjetaDto>)localList) {
            if ((localHce01Entity.C07.equalsIgnoreCase(localTarjetaDto.getIdTarjeta())) && (localHce01Entity.C04.equalsIgnoreCase(localTarjetaDto.getFechaCad())))
            {
              int i6 = counter + 19;
              state = i6 % 128;
              i5 = 1;
            }
          }
          if (i5 == 0)
          {
            TarjetaDto localTarjetaDto = TarjetaLookup.buildTarjetaDto(this.callback.context, localHce01Entity);
            new CardManager();
            CardManager.removeCard(localHce06Entity.C03, localTarjetaDto, this.callback.context, new CardSyncCallback(this, localTarjetaDto));
            if ((localTarjetaDto != null) && (localTarjetaDto.isTarjetaActiva()))
            {
              new CardService();
              CardService.removeCard(localHce06Entity.C03, this.callback.context, new TarjetaEmptyListener(this, localTarjetaDto));
            }
          }
        }
        // The server list is handed to refreshCardStates, with results forwarded through
        // EventForwarderListener. This is the last step of a completed card sync.
        new CardService();
        CardService.refreshCardStates(localList, this.callback.userId, this.callback.context, new EventForwarderListener(this));
        return;
      }
      this.callback.callback.onServiceError(new TimeoutFault(new CodedException(decodeString(new int[0], 56).intern(), 5010)));
      return;
    }
    // Migration path: it needs userId, the id cached by WcmManager, password, context and listener
    // all to be non-null. BlockingRequest.sendAndWait must return true before the manager's
    // session supplies the AC value sent to RemoteRequester.
    CardSyncManager localCardSyncManager = new CardSyncManager();
    String str1 = this.callback.userId;
    String str2 = WcmManager.getInstance().getCachedId(this.callback.context);
    String str3 = this.callback.password;
    Context localContext = this.callback.context;
    ServiceListener localServiceListener = this.callback.callback;
    if (str1 != null)
    {
      int i1 = counter + 107;
      state = i1 % 128;
      if ((str2 != null) && (str3 != null) && (localContext != null) && (localServiceListener != null))
      {
        DefaultSSM localDefaultSSM = DefaultSSM.getDefault(localContext, ConstantsHCE.getSdkVersion());
        if (!new BlockingRequest().sendAndWait(localDefaultSSM, str1, str3, str2, localContext, localServiceListener, localCardSyncManager)) {
          return;
        }
        ActivationMessage localBaseMessage = new RemoteRequester().request(localDefaultSSM, str3, localCardSyncManager.session.getMensaje().getAC(), false);
        if ((localBaseMessage != null) && (localBaseMessage.version == 0))
        {
          // An accepted reply (non-null, version 0) activates cards with the reply's name and mode
          // 1. LogoutHandler receives the activation outcome.
          localCardSyncManager.activateCard(str1, str3, localBaseMessage.name, localContext, 1, new LogoutHandler(localCardSyncManager, localContext, str1, str3, localServiceListener));
          return;
        }
        localServiceListener.onServiceError(new TimeoutFault(new CodedException(CardSyncManager.decodeString("", 32, 216, false, 56).intern(), 5010)));
        return;
      }
    }
    // Reached when userId or any other required value is null, and reported as error 5004.
    localServiceListener.onServiceError(new TimeoutFault(new CodedException(CardSyncManager.decodeString("", 17, 219, true, 55).intern(), 5004)));
  }
}
