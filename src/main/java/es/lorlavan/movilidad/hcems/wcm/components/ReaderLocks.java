/*
 * Holds three binary semaphores in one static instance that guard the session, the read and the
 * APDU handling. Each acquire waits up to one second and returns false on timeout or interrupt.
 * The static setup takes all three at once, so each must be released before anyone else can
 * acquire it.
 */
package es.lorlavan.movilidad.hcems.wcm.components;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Mantiene los bloqueos de concurrencia internos
 */
public final class ReaderLocks{
	private Semaphore readLock;
	private Semaphore apduLock;
	private Semaphore sessionLock;
	private static ReaderLocks instance;
	static{
		// Each semaphore starts with one permit, and initLocks(1) then takes it, so all three
		// start held.
		if (instance == null) 
		{
			instance = new ReaderLocks();
			instance.sessionLock = new Semaphore(1);
			instance.readLock = new Semaphore(1);
			instance.apduLock = new Semaphore(1);			
			initLocks(1);
		}
	}
	
	/**
	 * Semaphore does not cap permits, so each release without a matching acquire lets one more
	 * later acquire succeed.
	 */
	public static void releaseSessionLock(){
		instance.sessionLock.release();
	}
	
	public static void releaseReadLock(){
		instance.readLock.release();
	}   

	public static void releaseApduLock(){
		instance.apduLock.release();
	}
	
	public static boolean acquireSessionLock(){
		boolean result = false;
		try {
			result = instance.sessionLock.tryAcquire(1000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {	
			result = false;
		}
		return(result);
	}
	
	// El perfil esta cargado si el bloqueo de sesion esta libre
	public static boolean canProcessOptions(){
		if (!acquireSessionLock()) {
			return false;
		}
		releaseSessionLock();
		return true;
	}

	public static boolean acquireReadLock(){
		boolean result = false;
		try {
			result = instance.readLock.tryAcquire(1000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {	
			result = false;
		}
		return(result);
	}   

	public static boolean acquireApduLock(){
		boolean result = false;
		try {
			result = instance.apduLock.tryAcquire(1000, TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {	
			result = false;
		}
		return(result);
	}
	
	/**
	 * Ignores each tryAcquire result, so a lock that is already held stays held and costs a full
	 * wait; with 1000 ms and all three held, the call blocks about three seconds.
	 */
	public static void initLocks(int timeout){
		try {
			instance.sessionLock.tryAcquire(
					timeout, 
					TimeUnit.MILLISECONDS);
			instance.readLock.tryAcquire(
					timeout, 
					TimeUnit.MILLISECONDS);
			instance.apduLock.tryAcquire(
					timeout, 
					TimeUnit.MILLISECONDS);
		} catch (InterruptedException e) {	
		}
	}
}
