package com.belrelia.sdk.core.models;

import android.content.ContentValues;

import com.belrelia.sdk.core.managers.ResourceManager;
import com.google.gson.Gson;

/** Base of the legacy models: their JSON form through the shared Gson. */
public class BaseModel {
    protected Gson getGsonInstance() {
        return ResourceManager.getInstance().getGsonInstance();
    }

    /** The columns a model keeps in the local database; none unless the model has a table. */
    public ContentValues toContentValues() {
        return new ContentValues();
    }

    public String toJson() {
        return getGsonInstance().toJson(this);
    }
}
