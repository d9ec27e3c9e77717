package app.handlers;

import java.util.HashMap;
import java.util.Map;

import valnotia.social.traffic.exchange.R;

public class CoinsUpdateListener implements b.c.a.a.l.e_2 {

    public final CampaignLoadListener2 parent;

    public CoinsUpdateListener(CampaignLoadListener2 parent) {
        this.parent = parent;
    }

    @Override
    public void d(Object o) {
        b.c.c.p.g documentSnapshot = (b.c.c.p.g) o;
        int newQuantity = (int)(documentSnapshot.b(parent.parent.task.getResString(R.string.amount_attr)) + parent.parent.amount);

        Map<String, Object> updatedQuantity = new HashMap<>();
        updatedQuantity.put(parent.parent.task.getResString(R.string.amount_attr), newQuantity);

        b.c.a.a.l.g<Void> saveTask = documentSnapshot.d().d(updatedQuantity);
        saveTask.d(b.c.a.a.l.i.a, new SaveSuccessListener(this));
        saveTask.c(b.c.a.a.l.i.a, new CoinsUpdateFailureListener(this));
        saveTask.b(b.c.a.a.l.i.a, new DialogDismissCompleteListener(this));
    }

}
