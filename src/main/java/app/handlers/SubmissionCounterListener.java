package app.handlers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

import b.c.a.a.l.b0;
import b.c.a.a.l.e_2;
import b.c.c.p.f;
import valnotia.social.traffic.exchange.R;

public class SubmissionCounterListener implements e_2 {

    public final CampaignLoadListener outer;
    public final f request;

    @Override
    public void d(Object o) {

        double currSubs = 1 + ((b.c.c.p.g) o).b(outer.activity.getResString(R.string.curr_subm_attr));
        Map<String, Object> writeMap = new HashMap<>();
        writeMap.put(outer.activity.getResString(R.string.curr_subm_attr), currSubs);

        b0<Void> writeTask = (b0) request.d(writeMap);
        Executor executor = b.c.a.a.l.i.a;
        writeTask.d(executor, new SubmissionSuccessListener(this));
        writeTask.c(executor, new SubmissionFailureListener(this));
        writeTask.b(executor, new CancelDialogOnCompleteListener(this));
    }

    public SubmissionCounterListener(CampaignLoadListener outer, f request){
        this.outer = outer;
        this.request = request;
    }
}
