package unnamed;

import java.io.File;

/**
 * Kind 0 completes an s10, kind 1 cancels an rl, and any other kind builds a p71 from a folder.
 */
public final class ChainedAction extends rw0 implements mk0 {
    public final int kind;
    public final Object target;

    public ChainedAction(int kind, Object target) {
        super(1);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object g(Object value) {
        switch (this.kind) {
            case 0:
                Throwable error = (Throwable) value;
                s10 owner = (s10) this.target;
                vy1 lazyResource = owner.j;
                // A null value means completion without an error, so only a real error reaches
                // owner.h.
                if (error != null) {
                    owner.h.y(new ef0(error));
                }
                // getValue() is only called once a() reports true.
                if (lazyResource.a()) {
                    ((xe0) lazyResource.getValue()).close();
                }
                return k42.a;
            case 1:
                ((rl) this.target).cancel(false);
                return k42.a;
            default:
                File contentFolder = (File) value;
                av source = (av) this.target;
                return new p71(source.s, contentFolder);
        }
    }
}
