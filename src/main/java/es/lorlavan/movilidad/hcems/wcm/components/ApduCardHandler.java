/*
 * Coordinates one card read with a contactless reader, keeping its progress in static fields that
 * every instance shares. startReading sends a start broadcast, loads the active session entry, and
 * starts an SsmCheckTask thread. It then loads the card and its single account, checks that uses
 * remain, and copies the profile's GPO and record lists chosen by the ODA flag, recording a
 * failure code in readStatus at each check that fails. When the reader leaves, onDeactivate
 * broadcasts that status together with card and token data, clears the shared state, and schedules
 * the validation alarm.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import es.lorlavan.mobile.nfccontroller.interfaces.ApduProccesor;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.ParsedToken;
import es.lorlavan.movilidad.hcems.ccav2.transaction2.TransactionFactory;
import es.lorlavan.movilidad.hcems.ccav2.transaction.record.TransactionRecord;
import es.lorlavan.movilidad.hcems.ccav2.transaction.builder.RecordBuilder;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.ProfileCL;
import es.lorlavan.movilidad.hcems.ccav2.perfiles.generico.Record;
import es.lorlavan.movilidad.hcems.dao.SqliteDataHelper;
import es.lorlavan.movilidad.hcems.dao.entity.Hce01Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce04Entity;
import es.lorlavan.movilidad.hcems.dao.entity.Hce06Entity;
import es.lorlavan.movilidad.hcems.interfaces.wcm.model.TarjetaDto;
import es.lorlavan.movilidad.hcems.report.Credentials;
import es.lorlavan.movilidad.hcems.uil.HceManager;
import es.lorlavan.movilidad.hcems.wcm.TarjetaLookup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Clase que procesa los comandos apdu recibidos desde el lector
 */
public class ApduCardHandler implements ApduProccesor {
	
	public static final String READ_CARD_STATE = "es.lorlavan.hce.SEND_DATA_TO_UI";
	public static final String ACTION_INIT_READ_CARD = "es.lorlavan.hce.ACTION_INIT_READ_CARD";
	
    private static char[] stringTable;
    private static long decodeKey;
 
    // Descifra una cadena de la tabla interna
    private static String decodeString(int length, int offset, char mask){
        char[] chars = new char[length];
        for(int valueIndex=0; valueIndex < length; valueIndex++){
        	chars[valueIndex] = (char) (valueIndex * decodeKey ^ stringTable[offset + valueIndex] ^ mask);
        }
        
        return new String(chars);
    }
    
    // Inicializa la tabla y la clave de descifrado
    static void initDecoder(){
    	stringTable = new char[]{};
    	decodeKey = -8764997782219235458L;
    }
    
    static {
    	initDecoder();
    }
    
	/**
	 * Static and shared by all instances: startReading sets it, broadcastState reads it, and
	 * resetState clears it.
	 */
	private static Hce01Entity currentCard = null;
    static ArrayList<TransactionRecord> pendingRecords = null;
    private static LocalBroadcastManager broadcastSender = null;
    /**
     * Result code of the last read. resetState sets 0, startReading sets 3 when the account or
     * profile data is missing, 4 when the session lookup fails, 5 on any other failure while
     * loading, and 7 when the card is missing, has no uses left, or the account query fails.
     */
    protected static int readStatus = 0;
    
    protected static ProfileCL profile;
    /**
     * Chooses whether startReading copies the profile's lists with or without ODA.
     */
    protected static boolean hasOda;

    protected static List<String> gposWithoutOda;
    protected static List<Record> recordsWithoutOda;

    protected static List<String> gposWithOda;
    protected static List<Record> recordsWithOda;

    protected static RecordBuilder cardData;

    /**
     * Belongs to each instance, unlike the static state around it, and resetState empties it.
     */
    protected ArrayList<Credentials> pendingItems = new ArrayList<Credentials>();

    Hce06Entity session = null;
    
    static boolean isIdle = true;
    
	protected static Hce04Entity cardEntity = null;
    
    protected ApduCardHandler(){
        
    }

    /**
     * Builds one intent carrying the state code, the card's reference, name and remaining uses,
     * and any transaction token found in pendingRecords, then sends it through the local broadcast
     * manager. Card extras are added only when the card, both formatted fields and its DTO are all
     * present, so a missing DTO drops all three.
     */
    protected static void broadcastState(int state, Context context) {

        HceManager.getEntorno(context);
        // El estado 2 se notifica como 8
        if (state == 2) {
            state = 8;
        }
    	
        Intent intent = new Intent(decodeString(29, 0, '\u3aa4').intern());

        String cardName = null;
        String cardReference = null;
        int cardRemainingUses = -1;
        TarjetaDto tarjeta = null;

        if(currentCard != null){
        	cardReference = String.format(decodeString(2, 29, '\0').intern(), ApduCardHandler.currentCard.C07);
        	cardName = String.format(decodeString(2, 29, '\0').intern(), ApduCardHandler.currentCard.C04);
        	
        	tarjeta = TarjetaLookup.buildTarjetaDto(context, currentCard);

                
	        if(tarjeta!= null){
	        	cardRemainingUses = tarjeta.getUsosToken();
	        }        
        }

        intent.putExtra(decodeString(9, 31, '\u7f32').intern(), state);
        if(cardReference != null && (cardName != null) && tarjeta != null ){

            intent.putExtra(decodeString(17, 40, '\0').intern(), cardReference);
            intent.putExtra(decodeString(19, 57, '\0').intern(), cardName);
            intent.putExtra(decodeString(26, 76, '\0').intern(), cardRemainingUses);

        }
        // Creates the list on first use so findTransactionData always receives a list, possibly
        // empty.
        if(pendingRecords == null){
            pendingRecords = new ArrayList<TransactionRecord>();
        }
        ParsedToken token = TransactionFactory.findTransactionData(pendingRecords);

        
        if(token != null){
            intent.putExtra(decodeString(17, 102, '\u16ef').intern(), token.checksum);
            intent.putExtra(decodeString(14, 119, '\0').intern(), token.day);
            intent.putExtra(decodeString(15, 133, '\0').intern(), token.month);
            intent.putExtra(decodeString(16, 148, '\0').intern(), token.currency);
        }
        
        
        // Created once and reused until the process ends, because resetState does not clear it.
        if(broadcastSender == null){
            broadcastSender = LocalBroadcastManager.getInstance(context);
        }
        broadcastSender.sendBroadcast(intent);
    }
    /**
     * Returns every static field to its starting value so the next card read starts fresh.
     */
    protected void resetState(){
    	currentCard = null;
    	pendingRecords = null;
    	readStatus = 0;
    	profile = null;   
    	hasOda = false;
    	gposWithoutOda = null;
    	recordsWithoutOda = null;
    	gposWithOda = null;
    	recordsWithOda = null;
    	cardEntity = null;
    	isIdle = true;
    	// Takes each of the three locks again, waiting up to 1000 ms for each one, so the next
    	// read starts with them held.
    	ReaderLocks.initLocks(1000);
    	pendingItems.clear();
    }
    
    /**
     * Loads everything the card session needs. On any failed check it sets readStatus and returns
     * early.
     */
    protected final void startReading(Context context){
    	Intent broadRead = new Intent();
        broadRead.setAction(decodeString(35,164,'\u5664').intern());
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadRead);

        try {
        	this.session = TarjetaLookup.findSingleActiveEntry(context);
            // The check task runs on its own thread alongside the lookups below and is given this
            // instance and the context.
            Thread shortThread = new Thread(new SsmCheckTask(this, context));
            shortThread.start();

            // A card entity left by an earlier read is cleared only by resetState, so while one is
            // set the method stops here and skips both the loading and the lock release.
            if (cardEntity != null) {
            	return;
            }
        }catch(Exception e){
        	readStatus = 4;
        	return;
        }

        try {
        	currentCard = TarjetaLookup.findCardByIdentifier(context, session.C03);

        	TarjetaDto tarjeta = TarjetaLookup.buildTarjetaDto(context, currentCard);
        	
        	if(tarjeta == null){
        		readStatus = 7;
        		return;
        	}
        
        	// Zero or negative remaining uses are handled the same way as a missing DTO, with
        	// status 7.
        	if(!(tarjeta.getUsosToken() > 0)){
        		readStatus = 7;
        		return;        		
        	}
        	
        	try {
        		List<Hce04Entity> accounts = SqliteDataHelper.getInstance(context).getAccountDao().queryForEq( decodeString(3,212,'\u7f28').intern(), currentCard);
        		// Exactly one account must match the card; zero matches or more than one give
        		// status 3.
        		if(accounts.size() == 1){
        			cardEntity = SqliteDataHelper.getInstance(context).getAccountDao().queryForId(accounts.get(0).C02);
        			if (cardEntity == null) {
        				readStatus = 3;
        				return;
        			}
        			// As written here, validateCard always throws, which sends control to the
        			// outer catch with status 5. An override must set profile and hasOda, because
        			// the checks below read them.
        			validateCard(cardEntity);
                
        			if(profile == null){
        				readStatus = 3;
        				return;
        			}
        		
        			if(!hasOda){
        				gposWithoutOda = profile.gpoWithoutODA;
        				if(gposWithoutOda == null){
        					readStatus = 3;
        					return;
        				}
    					recordsWithoutOda = profile.recordsWithoutODA;
        				if(recordsWithoutOda == null){
        					readStatus = 3;
        					return;
        				}else if(recordsWithoutOda.isEmpty()){
        					readStatus = 3;
        					return;        				
        				}
        			}else{
        				gposWithOda = profile.gpoWithODA;
        				if(gposWithOda == null){
        					return;
        				}
    					recordsWithOda = profile.recordsWithODA;
        				if(recordsWithOda == null){
        					readStatus = 3;
        					return;
        				}else if(recordsWithOda.isEmpty()){
        					readStatus = 3;
        					return;        				
        				}
        			}      		

        		}else{
        			readStatus = 3;
        			return;
        		}
        	}catch(SQLException sqle){
    			readStatus = 7;
        		return;
        	}
        }catch(Exception e){
        	try {
        		readStatus = 5;
        		return;
        	}catch(Exception e2){
        		readStatus = 4;
        		return;
        	}
        }
        
        // Only a run that passes every check reaches these releases. Every early return leaves the
        // three locks held until another caller releases them.
        ReaderLocks.releaseSessionLock();
        ReaderLocks.releaseReadLock();
        ReaderLocks.releaseApduLock();
    }
    
    /**
     * Throws on every call in this class, so any card reaching it ends in the outer handler of
     * startReading.
     */
    protected void validateCard(Hce04Entity cardEntity) throws Exception{
    	throw new Exception(decodeString(13,199,'\0').intern());
    }


	@Override
	public byte[] apduProcessing(byte[] capdus, Bundle bundle, Context context) {
		byte[] answer = new byte[]{};
		return answer;
	}
	
    @Override
    public void onDeactivate(Context context) {
		broadcastState(this.readStatus, context);
		resetState();
		if(context != null){
			ValidationService.startValidationAlarm(context);
		}
	}
}
