// Stand-in name from a minified build: com.google.firebase.messaging.RemoteMessage: its bundle, and the data map built from it.
package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import com.google.firebase.messaging.RemoteMessage;
import java.util.Map;

public final class PushMessage {
    public final BaseBundle bundle;
    public Map<String, String> data;

    public PushMessage(RemoteMessage message) {
        Bundle extras = message.toIntent().getExtras();
        bundle = extras != null ? extras : new Bundle();
    }
}
