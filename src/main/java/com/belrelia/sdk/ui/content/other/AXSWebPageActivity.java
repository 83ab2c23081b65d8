/*
 * Shows one web page inside the integration activity's navigation graph, taking the url and title
 * from the launching Intent. onCreate fills both fields before calling super.onCreate, and
 * getInitialViewModel builds a WebPageViewModel from them. A missing or blank url leaves no view
 * model and finishes the activity. Companion.getIntent builds a matching launch Intent.
 */
package com.belrelia.sdk.ui.content.other;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;

import com.belrelia.sdk.ui.R;
import com.belrelia.sdk.ui.integration.AXSIntegrationActivity;

import kotlin.text.StringsKt;

public final class AXSWebPageActivity extends AXSIntegrationActivity {

    /**
     * These names match the literal "title" and "url" extras used in onCreate and
     * Companion.getIntent, so they must change together.
     */
    private static final String KEY_TITLE = "title";

    private static final String KEY_URL = "url";

    private String url;

    private String title = "";

    public static final Companion Companion = new Companion(null);

    public AXSWebPageActivity() {
        super(R.navigation.axs_web_page);
    }

    @Override
    public ViewModel getInitialViewModel() {
        String url = this.url;
        // With no usable url there is nothing to load, so no view model is returned.
        if (url != null) {
            return new WebPageViewModel(url, this.title, true, (String) null);
        }
        return null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        String urlValue;
        String urlExtra = getIntent().getStringExtra("url");
        String titleValue = "";
        if (urlExtra != null) {
            // A blank value such as "  " is treated like a missing one, so url stays null.
            urlValue = StringsKt.isBlank(urlExtra) ? null : urlExtra;
        } else {
            urlValue = null;
        }
        this.url = urlValue;
        String titleExtra = getIntent().getStringExtra("title");
        if (titleExtra != null) {
            // A missing title becomes an empty string, never null.
            titleValue = titleExtra;
        }
        this.title = titleValue;
        super.onCreate(bundle);
        // finish runs after super.onCreate, so the base setup has already happened when the
        // activity closes.
        if (this.url == null) {
            finish();
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Puts both extras under the names onCreate reads. Passing a null title is allowed,
         * because onCreate maps it to an empty string.
         */
        public final Intent getIntent(Context context, String url, String title) {
            Intent intent = new Intent(context, AXSWebPageActivity.class).putExtra("url", url).putExtra("title", title);
            return intent;
        }
    }
}
