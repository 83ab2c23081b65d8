/*
 * Base class for remote models, with a static map from BaseModel to name strings that is shared by
 * all subclasses, a prefix method that reads it, and equals, hashCode and toString overrides.
 */
package model.remote;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzt;
import com.google.android.gms.internal.mlkit_common.zzu;
import com.google.mlkit.common.sdkinternal.model.BaseModel;

import java.util.EnumMap;
import java.util.Map;

public abstract class RemoteModel {
    /**
     * An EnumMap keyed by BaseModel, with one slot per enum constant; the static block leaves it
     * empty.
     */
    @RecentlyNonNull
    public static final Map<BaseModel, String> modelNames;

    static {
        new EnumMap<>(BaseModel.class);
        modelNames = new EnumMap<>(BaseModel.class);
    }

    @RecentlyNonNull
    @KeepForSdk
    public String getPrefix() {
        String valueOf = String.valueOf(modelNames.get(null));
        // The prefix is "COM.GOOGLE.BASE_" followed by the string form of the looked-up name.
        return valueOf.length() != 0 ? "COM.GOOGLE.BASE_".concat(valueOf) : new String("COM.GOOGLE.BASE_");
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RemoteModel)) {
            return false;
        }

        return Objects.equal(null, null) && Objects.equal(null, null) && Objects.equal(null, null);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(null, null, null);
    }

    @Override
    @RecentlyNonNull
    public String toString() {
        // The text is built by the helper returned for "RemoteModel", with modelName, baseModel
        // and modelType added in that order.
        zzt helper = zzu.zzb("RemoteModel");
        helper.zza("modelName", null);
        helper.zza("baseModel", null);
        helper.zza("modelType", null);
        return helper.toString();
    }
}
