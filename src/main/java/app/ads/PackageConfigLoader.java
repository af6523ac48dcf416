package app.ads;

import com.dorlara.video.musicplayer.adpkg.api.ListModel;
import com.dorlara.video.musicplayer.adpkg.api.SdkInterface;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import he.j_2;
import he.k_2;
import qb.f_2;
import qd.x_2;
import s7.o_2;
import zd.e_2;

/**
 * Serves three callbacks through two untyped fields. Each method casts first and second to its own
 * types, so an instance fits only one of them.
 */
public final class PackageConfigLoader implements f_2, u7.b_2.a_2, i7.h_2 {

    public final Object first;
    public final Object second;

    @Override
    public void onSuccess(Object snapshot) {
        String pkgName = (String) first;
        SdkInterface sdkInterface = (SdkInterface) second;
        k_2 result = (k_2) snapshot;
        c2.w_2.z(pkgName, "$pkgName");
        c2.w_2.z(sdkInterface, "$sdkInterface");

        Objects.requireNonNull(result);
        ArrayList changes = new ArrayList(result.b.b.size());
        Iterator iterator = result.b.b.iterator();
        while (true) {
            e_2.a_2 changeIterator = (e_2.a_2) iterator;
            if (!changeIterator.hasNext()) {
                break;
            }
            changes.add(result.d((me.h_2) changeIterator.next()));
        }

        // Only the first change is logged. An empty change list makes get(0) throw
        // IndexOutOfBoundsException.
        Object firstChange = ((he.c_2) changes.get(0)).a();
        c2.w_2.b0("-----------sdkSuccess: ", firstChange);

        k_2.a_2 documentIterator = (k_2.a_2) result.iterator();
        while (true) {
            if (!documentIterator.hasNext()) {
                break;
            }
            j_2 document = (j_2) documentIterator.next();

            // Every document before the first one whose package matches pkgName reports
            // onSDKFailed. The first match calls onSDKInit and ends the loop.
            if (c2.w_2.a(pkgName, document.b.a.h())) {

                Gson gson = new Gson();
                Map<String, Object> data = document.b();
                a0.k_2.L(data != null, "Data in a QueryDocumentSnapshot should be non-null");
                // The "data" field holds the config as JSON. A missing field becomes the text
                // "null" through String.valueOf.
                String jsonConfig = String.valueOf(data.get("data"));
                Class<Integer> intType = int.class;
                Class<Float> floatType = float.class;
                Object parsed = gson.b(jsonConfig, ListModel.class);
                int i = 0;
                Class<Byte> byteType = byte.class;
                Class<Double> doubleType = double.class;
                Class<Long> longType = long.class;
                Class<Character> charType = char.class;
                Class<Boolean> booleanType = boolean.class;
                Class<Short> shortType = short.class;
                Class<Void> voidType = void.class;
                // ListModel is never a primitive type, so i stays 0 and the cast always uses
                // ListModel.class.
                if (ListModel.class == intType) {
                    i = 1;
                }
                // Map a primitive target type to its wrapper before casting
                Object castValue = (i != 0 ? Integer.class : ListModel.class == floatType ? Float.class : ListModel.class == byteType ? Byte.class : ListModel.class == doubleType ? Double.class : ListModel.class == longType ? Long.class : ListModel.class == charType ? Character.class : ListModel.class == booleanType ? Boolean.class : ListModel.class == shortType ? Short.class : ListModel.class == voidType ? Void.class : ListModel.class).cast(parsed);
                ListModel config = (ListModel) castValue;

                c2.w_2.y(config, "config");
                sdkInterface.onSDKInit(config);
                break;

            } else {
                sdkInterface.onSDKFailed();
            }

        }
    }

    public PackageConfigLoader(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void a(Exception exception) {
        qb.j_2 documentReference = (qb.j_2) this.first;
        x_2 copy = (x_2) this.second;

        // A non-null exception is passed to documentReference.c; otherwise documentReference.d
        // gets copy.
        if (exception != null) {
            documentReference.c(exception);
        } else {
            documentReference.d(copy);
        }
    }

    @Override
    public Object execute() {
        o_2 eventStore = (o_2) this.first;
        Map map = (Map) this.second;

        Objects.requireNonNull(eventStore);
        // Each entry goes to eventStore.i.f as its Integer value, INVALID_PAYLOD and its key. A
        // value that is not an Integer throws ClassCastException.
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            eventStore.i.f(((Integer) entry.getValue()).intValue(), p7.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

}
