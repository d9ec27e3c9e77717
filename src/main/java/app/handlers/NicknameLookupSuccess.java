package app.handlers;

import com.google.android.gms.tasks.OnSuccessListener;

// Success listener of the nickname lookup in NicknameSubmitClickListener; it keeps the click and the nickname for the update's listeners
public abstract class NicknameLookupSuccess implements OnSuccessListener<b.c.c.p.QuerySnapshot> {

    /**
     * Subclasses reach the click listener and the submitted nickname through these two fields.
     */
    public final NicknameSubmitClickListener parent;
    public final String nickname;

    public NicknameLookupSuccess(NicknameSubmitClickListener parent, String nickname) {
        this.parent = parent;
        this.nickname = nickname;
    }
}
