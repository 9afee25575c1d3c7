// Stand-in for the system's MediaStore consent dialog (the screen that MediaStore.createDeleteRequest,
// createTrashRequest and createWriteRequest open): it names the request and the number of items,
// and offers Allow and Deny. Allow applies the change through the MediaStore provider (delete, the
// request's column values such as is_trashed, or a write grant on each item) and returns RESULT_OK;
// Deny, or leaving, returns RESULT_CANCELED. MediaStoreProvider.call builds its PendingIntent.
package mediastore;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;

public final class ConsentActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClipData items = getIntent().getParcelableExtra(MediaStore.EXTRA_CLIP_DATA, ClipData.class);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView question = new TextView(this);
        question.setText("Allow " + getIntent().getAction() + " of " + items.getItemCount() + " item(s)?");
        Button allow = new Button(this);
        allow.setText("Allow");
        allow.setOnClickListener(view -> answer(true));
        Button deny = new Button(this);
        deny.setText("Deny");
        deny.setOnClickListener(view -> answer(false));
        root.addView(question);
        root.addView(allow);
        root.addView(deny);
        setContentView(root);
        setResult(RESULT_CANCELED);
    }

    private void answer(boolean allowed) {
        if (allowed) {
            Intent request = getIntent();
            ClipData items = request.getParcelableExtra(MediaStore.EXTRA_CLIP_DATA, ClipData.class);
            ContentValues values = request.getParcelableExtra(MediaStore.EXTRA_CONTENT_VALUES, ContentValues.class);
            // one call for all the items, so that the gallery hears of the change once
            Uri first = items.getItemAt(0).getUri();
            Uri table = first.buildUpon().path(first.getPath().substring(0, first.getPath().lastIndexOf('/'))).build();
            String[] ids = new String[items.getItemCount()];
            for (int i = 0; i < ids.length; i++) {
                Uri uri = items.getItemAt(i).getUri();
                ids[i] = uri.getLastPathSegment();
                if (MediaStore.CREATE_WRITE_REQUEST_CALL.equals(request.getAction())) {
                    grantUriPermission(getPackageName(), uri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                }
            }
            String selection = "_id IN (" + String.join(",", Collections.nCopies(ids.length, "?")) + ")";
            if (MediaStore.CREATE_DELETE_REQUEST_CALL.equals(request.getAction())) {
                getContentResolver().delete(table, selection, ids);
            } else if (values != null) {
                getContentResolver().update(table, values, selection, ids);
            }
            setResult(RESULT_OK);
        }
        finish();
    }
}
