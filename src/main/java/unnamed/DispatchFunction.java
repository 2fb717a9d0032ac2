/*
 * Implements a single-argument function whose behaviour is chosen by kind, which decides how
 * target and the argument are cast. Kind 0 parses text with a CountryPrefixParser. Kind 1 passes a
 * set to every listener of a StateStore, and kind 2 forwards a throwable to an ErrorLogger. Kind 3
 * records a completed reward intent in stored state and refreshes the manager. Any other kind
 * reads a Boolean and may relaunch the consent action.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

public final class DispatchFunction extends AbstractDispatch implements FunctionOne {
   public final int kind;

   public DispatchFunction(int arity, Object target, Class ownerClass, String name, String descriptor, int flags, int extraFlags, int kind) {
      super(arity, target, ownerClass, name, descriptor, flags, extraFlags);
      this.kind = kind;
   }

   @Override
   public final Object apply(Object p1) {
      Unit result;
      switch(kind) {
      case 0:
         String text = (String)p1;
         // The getClass() calls throw NullPointerException on a null argument or target before any
         // work is done.
         text.getClass();
         CountryPrefixParser countryPrefixParser = (CountryPrefixParser)this.target;
         countryPrefixParser.getClass();
         return CountryPrefixParser.parse(text);
      case 1:
         ((Set)p1).getClass();
         StateStore store = (StateStore)this.target;
         ReentrantLock lock = store.lock;
         lock.lock();

         Iterable values;
         try {
            // Values are copied while the lock is held, and listeners are then notified after
            // unlocking, so callbacks run without holding the store's lock.
            values = CollectionExt.snapshot(store.map.values());
         } finally {
            lock.unlock();
         }

         Iterator iterator = values.iterator();

         while(iterator.hasNext()) {
            Listener entry = (Listener)iterator.next();
            entry.getClass();
            entry.onUpdate((Set)p1);
         }

         return Unit.VALUE;
      case 2:
         Throwable error = (Throwable)p1;
         ErrorLogger handler = (ErrorLogger)this.target;
         handler.handleError(error);
         result = Unit.VALUE;
         return result;
      case 3:
         Result adres = (Result)p1;
         adres.getClass();

         ConsentHandler listener = (ConsentHandler)this.target;
         ConsentManager manager = listener.manager;
         ConsentStorage storage = manager.storage;
         ConsentRequest request = listener.request;
         String intentId = request.id;

         ControlClient client = (ControlClient)storage.target;

         // Holding the client's monitor keeps the check, write and save of the state together for
         // other code synchronized on the same client.
         synchronized(client) {
            JSONObject state = client.getState();
            String storedIntentId = state.optString("reward_intent_id");

            // The stored reward intent must match this request's id; otherwise this throws and
            // nothing is written or refreshed.
            if (!intentId.equals(storedIntentId)) {
               throw new IllegalArgumentException("Failed requirement.");
            }

            state = client.getState();
            try {
               state.put("reward_completed_id", intentId);
            } catch (JSONException e) {
               throw sneakyThrow(e);
            }

            state = client.getState();
            // Persists the state that now holds the completed id.
            client.tokenStore.save(state);
         }

         ConsentManager cm = listener.manager;
         // The refresh runs after the monitor is released.
         cm.refreshStatus();

         return Unit.VALUE;
      default:
         // Unboxing throws NullPointerException for a null argument.
         boolean value = (Boolean)p1;
         ConsentHandler cl = (ConsentHandler)this.target;
         ConsentManager mgr = cl.manager;
         ConsentStatus stat = mgr.mutableState.getValue().status;
          // Relaunches only when the value is false while the status is SHOWING; all other
          // combinations just return.
          if(!value && stat == ConsentStatus.SHOWING) {
              Tasks.launch(mgr.scope, null, null, new ConsentAction(mgr, cl.request, null, 11), 3);
          }
          return Unit.VALUE;
      }
   }

   // Rethrows a checked exception without wrapping or declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
