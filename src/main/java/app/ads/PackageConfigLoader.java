/*
 * One class fills three unrelated callback roles. What first and second hold depends on which
 * method runs, and each method casts them to its own types, so an instance must be built with the
 * pair for the role it will serve. As a query success listener, it finds the document whose id
 * equals the package name and hands its parsed config to the SdkInterface. As a completion
 * listener, it settles a TaskCompletionSource. As a critical section, it records dropped-event
 * counts in an SQLiteEventStore.
 */
package app.ads;

import com.dorlara.video.musicplayer.adpkg.api.ListModel;
import com.dorlara.video.musicplayer.adpkg.api.SdkInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.DocumentChange;
import com.google.firebase.firestore.QueryDocumentSnapshot;
import com.google.firebase.firestore.QuerySnapshot;

import checks.Preconditions;
import qd.x_2;
import transport.SQLiteEventStore;

public final class PackageConfigLoader implements OnSuccessListener<Object>, transport.CriticalSection, transport.CompletionListener {

    /**
     * Kept untyped so the same two fields can hold the pair for any role: package name and
     * SdkInterface, completion source and result, or event store and count map.
     */
    public final Object first;
    public final Object second;

    @Override
    public void onSuccess(Object snapshot) {
        String pkgName = (String) first;
        SdkInterface sdkInterface = (SdkInterface) second;
        QuerySnapshot result = (QuerySnapshot) snapshot;
        checks.Preconditions.checkNotNullParameter(pkgName, "$pkgName");
        checks.Preconditions.checkNotNullParameter(sdkInterface, "$sdkInterface");

        Objects.requireNonNull(result);
        // Document changes are copied into a list that is only used to look at the first change.
        ArrayList changes = new ArrayList(result.getDocumentChanges().size());
        Iterator iterator = result.getDocumentChanges().iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            changes.add(iterator.next());
        }

        // Only the first change is logged, when there is one.
        if (!changes.isEmpty()) {
            Object firstChange = ((DocumentChange) changes.get(0)).getDocument();
            checks.Preconditions.stringPlus("-----------sdkSuccess: ", firstChange);
        }

        // The loop walks the query's documents rather than its changes, so it considers every
        // document in the result, not just the changed ones.
        Iterator<QueryDocumentSnapshot> documentIterator = result.iterator();
        while (true) {
            if (!documentIterator.hasNext()) {
                sdkInterface.onSDKFailed();
                break;
            }
            QueryDocumentSnapshot document = documentIterator.next();

            // The first document whose package matches pkgName calls onSDKInit and ends the loop.
            // With no match, onSDKFailed is called once, after the last document.
            if (checks.Preconditions.areEqual(pkgName, document.getId())) {

                Gson gson = new Gson();
                Map<String, Object> data = document.getData();
                Preconditions.checkState(data != null, "Data in a QueryDocumentSnapshot should be non-null");
                // The config is the document's "data" field read as JSON text. A missing field
                // becomes the string "null", and Gson throws JsonSyntaxException for text that is
                // not valid JSON.
                String jsonConfig = String.valueOf(data.get("data"));
                ListModel config = gson.fromJson(jsonConfig, ListModel.class);

                checks.Preconditions.checkExpressionNotNull(config, "config");
                sdkInterface.onSDKInit(config);
                break;

            }

        }
    }

    public PackageConfigLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(Exception exception) {
        TaskCompletionSource documentReference = (TaskCompletionSource) this.first;
        x_2 copy = (x_2) this.second;

        if (exception != null) {
            documentReference.setException(exception);
        } else {
            documentReference.setResult(copy);
        }
    }

    @Override
    public Object execute() {
        SQLiteEventStore eventStore = (SQLiteEventStore) this.first;
        Map map = (Map) this.second;

        Objects.requireNonNull(eventStore);
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            eventStore.droppedCounter.recordLogEventDropped(((Integer) entry.getValue()).intValue(), transport.DropReason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

}
