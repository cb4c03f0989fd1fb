/*
 * Hands out the pay-service-config DAO through one shared factory instance. Each getInstance call
 * replaces the stored context, and getPayServiceConfigDao passes that context on to the DAO
 * implementation.
 */
package es.lorlavan.mobile.nfccontroller.bbdd;

import android.content.Context;

import es.lorlavan.mobile.nfccontroller.bbdd.daos.PayServiceConfigDao;
import es.lorlavan.mobile.nfccontroller.bbdd.orm.daoImplementations.PayServiceConfigImplement;

public class BbddFactory {
	
	public static BbddFactory bbddFactory = null;
	private Context context = null;
	
	public BbddFactory()
	{
		
	}

	public PayServiceConfigDao getPayServiceConfigDao()
	{
		return PayServiceConfigImplement.getInstance(getContext());
	}

	

	public static BbddFactory getInstance(Context context)
	{
		if (bbddFactory == null)
		{
			bbddFactory = new BbddFactory();
		}
		
		// The context is overwritten on every call, so all holders of the instance use the most
		// recent caller's context.
		bbddFactory.context = context;
		return bbddFactory;
	}

	private Context getContext() {
		return context;
	}
}
