// Stand-in for the Facebook Audience Network ad SDK (com.facebook.ads), which these machines cannot have.
package com.facebook.ads.internal.b;

import android.content.Context;

import com.facebook.ads.RewardData;
import com.facebook.ads.internal.adapters.AdAdapter;
import com.facebook.ads.internal.adapters.s;

/**
 * Loads a rewarded video for a placement id and shows it, reporting through the a_2 callbacks it
 * was given: b(id) loads (an s on success, an error when the id is empty), e() shows it, g() tells
 * whether it has expired (shown or released), h() the playback position.
 */
public class h {
    /**
     * The show settings: how long the video is shown, in milliseconds.
     */
    public final a h = new a();
    private com.facebook.ads.internal.adapters.a_2 callbacks = new com.facebook.ads.internal.adapters.a_2() {
    };
    private s adapter;
    private boolean expired;
    private long position;

    public h(Context context, a_2 config) {
    }

    public void a(com.facebook.ads.internal.adapters.a_2 callbacks) {
        this.callbacks = callbacks;
    }

    /**
     * Releases the loader; it counts as expired from then on.
     */
    public void a(boolean cancel) {
        expired = true;
    }

    public void a(RewardData rewardData) {
        if (adapter != null) {
            adapter.a(rewardData);
        }
    }

    public void b(String placementId) {
        if (placementId == null || placementId.isEmpty()) {
            expired = true;
            callbacks.a(new com.facebook.ads.internal.protocol.a_2(1002, "No placement id given"));
            return;
        }
        adapter = new s("rewarded:" + placementId);
        callbacks.a((AdAdapter) adapter);
    }

    /**
     * Plays the loaded video to its end: impression, completed, the server reward when a reward
     * was set, then closed.
     */
    public void e() {
        if (adapter == null || expired) {
            return;
        }
        expired = true;
        callbacks.b();
        position = h.b;
        callbacks.g();
        if (adapter.b() != null) {
            callbacks.j();
        }
        callbacks.h();
    }

    public boolean g() {
        return expired;
    }

    public long h() {
        return position;
    }

    public static final class a {
        int b;

        public void a(int displayTime) {
            b = displayTime;
        }
    }
}
