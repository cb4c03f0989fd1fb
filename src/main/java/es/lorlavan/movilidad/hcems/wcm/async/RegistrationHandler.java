/*
 * Handles the counter reply for a SyncCheck registration step and, if the reply is accepted, sends
 * an app message to the server. The reply must be non-null, have version 0 and carry a message.
 * Its flags value must then be at least the counter stored as text in C04 of a Hce03Entity found
 * by a fixed identifier. An accepted value is written back, or a new record is created when the
 * lookup fails with code 5017. The app's versionCode and the C03 and C08 fields of the active
 * Hce06Entity then go into an AppInfo and an AppMessage. These are serialized with Gson and sent
 * through SignedResponseHandler and VolleyRequester, with a DownloadCallback around this handler.
 * Every failure passes false to SyncCheck.access$2900, calls access$3100 inside the monitor from
 * access$3000, issues notifyAll and returns.
 */
package es.lorlavan.movilidad.hcems.wcm.async;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import es.lorlavan.movilidad.hcems.csm.cache.ServerCallback;
import es.lorlavan.movilidad.hcems.csm.cache.VolleyRequester;
import es.lorlavan.movilidad.hcems.csm.callback.SignedResponseHandler;
import es.lorlavan.movilidad.hcems.csm.data.ConstantsHCE;
import es.lorlavan.movilidad.hcems.csm.messages.AppInfo;
import es.lorlavan.movilidad.hcems.csm.messages.AppMessage;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce03Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.BaseMessage;
import es.lorlavan.movilidad.hcems.interfaces.remote.messages.CounterMessage;
import es.lorlavan.movilidad.hcems.interfaces.wcm.errors.CodedException;
import es.lorlavan.movilidad.hcems.interfaces.wcm.faults.ParsingFault;
import es.lorlavan.movilidad.hcems.ssm.ResponseListener;
import es.lorlavan.movilidad.hcems.wcm.GsonHolder;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;
import es.lorlavan.movilidad.hcems.wcm.listeners.ConnectCallback;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;

final class RegistrationHandler
    implements ResponseListener
{

    private Context context;
    final SyncCheck owner;
    final ConnectCallback listener;

	private static char[] keyChars = {};
    private static char shiftBase = 6;

	// Decodes an obfuscated string literal using a digraph table lookup.
	private static String decodeString(int length, byte Ba, String src) {
			char[] copy = src != null ? src.toCharArray() : null;
			char[] table = keyChars;
			char base=shiftBase;
			char[] out = new char[length];
			if (length % 2 != 0) {
				// The last char is handled alone, so the pair loop only sees an even count.
				length--;
				out[length] = (char) (copy[length] - Ba);
			}
			if (length > 1) {
				for (int i = 0; i < length; i += 2) {
					if (copy[i] == copy[i+1]) {
						out[i] = (char) (copy[i] - Ba);
						out[i + 1] = (char) (copy[i + 1] - Ba);
					} else {
						int row1 = copy[i] / base, col1 = copy[i] % base;
						int row2 = copy[i + 1] / base, col2 = copy[i + 1] % base;
						if (col1 == col2) {
							// Adding base - 1 and taking the remainder steps back one row without
							// going negative, so row 0 wraps around to row base - 1.
							row1 = ((row1 + base - 1) % base);
							row2 = ((row2 + (base - 1)) % base);
							out[i] = table[row1 * base + col1];
							out[i + 1] = table[row2 * base + col2];
						} else {
							if (row1 == row2) {
								col1 = ((col1 + base - 1) % base);
								col2 = ((col2 + base - 1) % base);
								out[i] = table[row1 * base + col1];
								out[i + 1] = table[row2 * base + col2];
							} else {
								out[i] = table[row1 * base + col2];
								out[i + 1] = table[row2 * base + col1];
							}
						}
					}
				}
			}
			return new String(out);
	}

	RegistrationHandler(SyncCheck syncCheck, Context context1, ConnectCallback onregistrationlistener)
    {
        owner = syncCheck;
        context = context1;
        listener = onregistrationlistener;
    }

    @Override
    public final void onResponse(BaseMessage basemessage)
    {
        String s;
        String s1;
        String s2;
        CounterMessage countermessage = (CounterMessage)basemessage;
        if (countermessage == null || (countermessage.version != 0) == true)
        {
            SyncCheck.access$2900(owner, Boolean.valueOf(false));
            synchronized (SyncCheck.access$3000()) {
            	SyncCheck.access$3100(owner);
                SyncCheck.access$3000().notifyAll();
            }
            return;
        }
        // A reply with a null message is rejected the same way as a bad version.
        if (countermessage.message == null)
        {
            SyncCheck.access$2900(owner, Boolean.valueOf(false));
            synchronized (SyncCheck.access$3000()) {
            	SyncCheck.access$3100(owner);
                SyncCheck.access$3000().notifyAll();
            }
            return;
        }
        int i = countermessage.flags;
        Dao<Hce03Entity, Integer> dao = SqliteDataHelper.getInstance(context).getCardDao();
        try {
			Hce03Entity hce03entity = TarjetaLookup.findRecordByIdentifier(context, decodeString(4, (byte) (100), "").intern());
	        // C04 must hold a decimal integer. NumberFormatException is not one of the caught
	        // types, so it would leave onResponse without waking the waiter.
	        int j = Integer.parseInt(hce03entity.C04);
	        // The incoming counter cannot be lower than the stored one, but it can be equal. For a
	        // stored "7", flags 5 is rejected, while 7 or 9 is accepted and written back.
	        if (i < j)
	        {
	            SyncCheck.access$2900(owner, Boolean.valueOf(false));
	            synchronized (SyncCheck.access$3000()) {
	            	SyncCheck.access$3100(owner);
	                SyncCheck.access$3000().notifyAll();
	            }
	            return;
	        }
	        hce03entity.C04 = String.valueOf(i);
	        dao.update(hce03entity);
        } catch (SQLException e1) {
            SyncCheck.access$2900(owner, Boolean.valueOf(false));
            synchronized (SyncCheck.access$3000()) {
            	SyncCheck.access$3100(owner);
                SyncCheck.access$3000().notifyAll();
            }
            return;
        } catch (CodedException e) {
        	// Only code 5017 leads to creating a new record. Any other lookup error fails the
        	// step.
        	if (e.code != 5017)
            {
                SyncCheck.access$2900(owner, Boolean.valueOf(false));
                synchronized (SyncCheck.access$3000()) {
                	SyncCheck.access$3100(owner);
                    SyncCheck.access$3000().notifyAll();
                }
                return;
            }
        	Hce03Entity hce03entity = new Hce03Entity();
        	// The new record is keyed by the same identifier string that the lookup used, so the
        	// next lookup can find it.
        	hce03entity.C03 = decodeString(4, (byte) (100), "").intern();
        	hce03entity.C04 = String.valueOf(i);
        	try {
        		dao.create(hce03entity);
        	} catch (SQLException e0) {
        		// The ParsingFault is built and then discarded, so the SQL error only shows up as
        		// the false result.
        		new ParsingFault(e0,(byte)0);
        		SyncCheck.access$2900(owner, Boolean.valueOf(false));
        		synchronized (SyncCheck.access$3000()) {
        			SyncCheck.access$3100(owner);
        			SyncCheck.access$3000().notifyAll();
        		}
        		return;
        	}
        }
        try {
            PackageInfo packageinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The versionCode is sent as a decimal string. If the package cannot be found, a fixed
            // fallback string is used instead.
            s = Integer.toString(packageinfo.versionCode);
        } catch (PackageManager.NameNotFoundException namenotfoundexception)
        {
        	s = decodeString(1, (byte) (56),"").intern();
        }
        try {
        	// The active entry supplies C03 and C08, which become the first two arguments of
        	// AppMessage. A failed lookup ends the step with false.
        	Hce06Entity hce06Entity = TarjetaLookup.findSingleActiveEntry(context);
            s1 = hce06Entity.C03;
            s2 = hce06Entity.C08;
        } catch (SQLException e) {
            SyncCheck.access$2900(owner, Boolean.valueOf(false));
            synchronized (SyncCheck.access$3000()) {
            	SyncCheck.access$3100(owner);
                SyncCheck.access$3000().notifyAll();
            }
            return;
        } catch (CodedException e) {
        	SyncCheck.access$2900(owner, Boolean.valueOf(false));
        	synchronized (SyncCheck.access$3000()) {
        		SyncCheck.access$3100(owner);
                SyncCheck.access$3000().notifyAll();
            }
        	return;
        }
        AppInfo appinfo = new AppInfo(decodeString(7, (byte) (46), "").intern(), context.getPackageName(), s, ConstantsHCE.getSdkVersion());
        // The original CounterMessage is embedded in the outgoing AppMessage along with the
        // AppInfo.
        AppMessage appmessage = new AppMessage(s1, s2, decodeString(1, (byte) (17), "").intern(), countermessage, appinfo);
        String s3 = GsonHolder.getGson().toJson(appmessage);
        // DownloadCallback gets this handler, so the code that handles the server response can
        // reach owner and listener. On this path onResponse itself never signals SyncCheck.
        SignedResponseHandler signedresponsehandler = new SignedResponseHandler(s3, context, new DownloadCallback(this));
        ServerCallback servercallback = new ServerCallback(signedresponsehandler, signedresponsehandler.url, signedresponsehandler.method, signedresponsehandler.requestId, signedresponsehandler.timeout, signedresponsehandler.context);
        VolleyRequester volleyrequester = new VolleyRequester();
        volleyrequester.sendRequest(servercallback.serviceUrl, servercallback.serviceId, servercallback.serviceKey, servercallback.timeoutMillis, servercallback.appContext, servercallback);
    }
}
