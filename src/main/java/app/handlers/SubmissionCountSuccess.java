/*
 * Shows how many submissions the query returned on the EditTask screen, hiding the loading
 * indicator and showing the count view in its place.
 */
package app.handlers;

import android.view.View;

import java.util.List;

import com.google.android.gms.tasks.OnSuccessListener;
import b.c.c.p.DocumentSnapshot;
import b.c.c.p.QuerySnapshot;

import valnotia.social.traffic.exchange.EditTask;
import valnotia.social.traffic.exchange.R;

public class SubmissionCountSuccess implements OnSuccessListener<QuerySnapshot> {
    public final EditTask task;
    public SubmissionCountSuccess(EditTask task) {
        this.task = task;
    }
    @Override
    public void onSuccess(QuerySnapshot queryDocumentSnapshots) {
        task.findViewById(R.id.subm_count_loading).setVisibility(View.GONE);
        task.submissionsView.setVisibility(View.VISIBLE);
        List<DocumentSnapshot> documents = queryDocumentSnapshots.k();
        // The count is the list's size as text, so an empty result shows 0 rather than leaving the
        // view blank.
        task.submissionsView.setText(String.valueOf(documents.size()));
    }
}
