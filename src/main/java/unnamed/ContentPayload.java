package unnamed;

import android.view.ContentInfo;

/** Content offered to a view (paste, drop, ...). */
public final class ContentPayload {
    public final ContentInfo data;

    public ContentPayload(ContentInfo data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ContentPayload{" + data + "}";
    }
}
