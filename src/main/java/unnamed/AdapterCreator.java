/*
 * Returns AdapterHolder objects that pair an adapter with a new callback and its name, in a mode
 * fixed by the constructor used. Mode 0 creates adapters through the factory and caches one holder
 * per name. Any other mode gets RTB adapters from either the factory or the registry, chosen by a
 * config flag, and caches nothing.
 */
package unnamed;

import android.os.RemoteException;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class AdapterCreator implements AdapterSource
{ 
	public final int mode ;
	/**
	 * Holds a HashMap of name to AdapterHolder in mode 0 and the RtbAdapterRegistry otherwise;
	 * each branch of createAdapter casts it to match.
	 */
	public final Object cache;
	public final AdapterFactory adapterFactory;
		  
	public AdapterCreator(AdapterFactory adapterFactory) {
			this.mode = 0;
		 
			this.cache = new HashMap();
		 
	        this.adapterFactory = adapterFactory;
	 }  
	
	@Override
	public final AdapterHolder createAdapter(String adapterName, JSONObject placementSettings)
	{
		switch (mode)
		{
		case 0:
			// Locking makes look-up and insert one step, so concurrent calls for one name share a
			// single holder.
			synchronized (this)
			{
				HashMap cache = ((HashMap) (this.cache));
				AdapterHolder cachedAdapter = (AdapterHolder) cache.get(adapterName);
				if (cachedAdapter != null)
				{
					return cachedAdapter;
				}
				else
				{
					String network = adapterName;
					JSONObject json = placementSettings;
					AdapterFactory factory = this.adapterFactory;
					MediationAdapter adapter = factory.createAdapter(network, json);
					AdapterCallback adapterListener = new AdapterCallback();
					AdapterHolder newAdapter = new AdapterHolder (adapter, adapterListener, adapterName);
					cache.put(adapterName, newAdapter);
					return newAdapter;
				}
			}
		default:
			RtbAdapter adapter;
			Flag enabledFlag = Flags.RTB_FACTORY_ENABLED;
			// With the flag on, the factory is asked; with it off, only names already in the
			// registry resolve.
			if(((Boolean)AdsConfig.INSTANCE.flagStore.get(enabledFlag)).booleanValue())
			{
				try
				{
					if(false)
					{
						throw (RemoteException) null;
					}
					AdapterFactory factory1 = this.adapterFactory;
					RtbAdapter created = factory1.createRtbAdapter(adapterName);
					adapter = created;
					}
				catch(RemoteException e)
				{
					AdLogger.warn("Coundn't create RTB adapter: ", e);
					// A failed creation becomes null, just like an unknown name.
					adapter = null;
					}
			}
			else
			{
				ConcurrentHashMap registeredAdapters = ((RtbAdapterRegistry) this.cache).adapters;
				if(registeredAdapters.containsKey(adapterName))
				{
					adapter = (RtbAdapter)registeredAdapters.get(adapterName);
				}
				else
				{
					adapter = null;
				}
			}
			if(adapter != null)
			{
				// Every call in this mode builds a new holder.
				RtbAdapterCallback adapterCallback = new RtbAdapterCallback();
				AdapterHolder holder = new AdapterHolder(adapter, adapterCallback, adapterName);
				return holder;
			}
			else
			{
				return null;
			}
		}
	}
	   
    public AdapterCreator(RtbAdapterRegistry rtbAdapters, AdapterFactory adapterFactory) {  
	           this.mode = 1;  
	    
	           this.cache = rtbAdapters;  
	    
	           this.adapterFactory = adapterFactory;  
	    }  
}
