// Stand-in for the push service's sign-up: there is no push server here, so it sends nothing.
package com.onesignal;

import android.content.Context;

public class s1 {
    public static p o1(Context context) {
        return new p();
    }

    public static class p {
        public p b(z handler) {
            return this;
        }

        public void a() {
        }
    }

    public interface z {
        void a(a1 result);
    }
}
