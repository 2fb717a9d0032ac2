/*
 * Stores the receiver, owner, name, signature and kind of a bound reference. The flags and mask
 * values are accepted but not kept. invoke casts the receiver to RewardListener and always returns
 * null.
 */
package unnamed;

import com.google.android.gms.ads.rewarded.RewardItem;

/** A bound method reference: kind 3 is RewardListener.onRewardEarned, kind 4 onRewardAdClosed. */
public final class MethodRef {
    public final int arity;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final int kind;

    public MethodRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int mask, int kind) {
        this.arity = arity;
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.kind = kind;
    }

    public Object invoke(Object arg) {
        // Any kind other than 3, not only 4, takes the closed path, and arg must then be a Boolean
        // or the cast fails.
        if (kind == 3) {
            ((RewardListener) receiver).onRewardEarned((RewardItem) arg);
        } else {
            ((RewardListener) receiver).onRewardAdClosed((Boolean) arg);
        }
        return null;
    }
}
