// Stand-in for the Facebook SDK's CallbackManager: passes login activity results on; the stand-in login starts no activity.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        /**
         * This manager reports every result as unhandled, unlike the SDK's.
         */
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
