/*
 * Handles the submit button of the nickname dialog opened by InviteLoadListener. After hiding the
 * keyboard, it rejects an empty entry and then queries the users collection for documents whose
 * nickname attribute equals the entry. The nickname is written to the user document chosen by
 * invite.auth.a() only when no document matches, and NicknameSetSuccess and ErrorToastFailure
 * react to that write. An empty entry, a taken nickname or a failed query only produces a toast.
 */
package app.handlers;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import java.util.HashMap;
import java.util.concurrent.Executor;

import valnotia.social.traffic.exchange.Invite;
import valnotia.social.traffic.exchange.R;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnFailureListener;

public class NicknameSubmitClickListener implements View.OnClickListener{

    public final Invite invite;
    public final EditText input;
    public final AlertDialog dialog;

    public NicknameSubmitClickListener(Invite invite, EditText input, AlertDialog dialog) {
        this.invite=invite;
        this.input=input;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {

        //Hides the soft keyboard
        InputMethodManager imm = (InputMethodManager) invite.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hiding uses the clicked view's window token, so the keyboard of the dialog's window is
        // dismissed before any toast appears.
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

        //Gets nickname from input
        final String nickname=input.getText().toString();

        //If a nickname was entered and doesn't exist yet, it is set for this user
        if(nickname.isEmpty()){
            invite.showToast(invite.getResString(R.string.fill_out_fields), Toast.LENGTH_SHORT);
        } else {
            //Searches the Firestore for nicknames that already exists
            final b.c.c.p.CollectionReference users=invite.firestore.a(invite.getResString(R.string.users_coll));

            Task<b.c.c.p.QuerySnapshot> nicknameQuery=users.g(invite.getResString(R.string.nick_attr), nickname)
                    .a();
            Executor executor=TaskExecutors.MAIN_THREAD;
            // The anonymous subclass overrides onSuccess, so inside it "this" is the lookup
            // listener itself. That listener, rather than the click listener, is what
            // NicknameSetSuccess and ErrorToastFailure receive.
            nicknameQuery.addOnSuccessListener(executor, new NicknameLookupSuccess(this, nickname) {
                        @Override
                        public void onSuccess(b.c.c.p.QuerySnapshot matches) {

                            // Zero matching documents means the nickname is free; one or more
                            // matches counts as taken, including a match on the user's own
                            // document.
                            if (matches.k().size() <= 0){

                                //If the nickname doesn't exist, then it creates it
                                HashMap<String, Object> userNickname=new HashMap<>();
                                userNickname.put(invite.getResString(R.string.nick_attr), nickname);

                                //Accesses the database and sets the nickname attribute to the name
                                Task<Void> updateTask=users.i(invite.auth.a())
                                        .d(userNickname);
                                Executor updateExecutor=TaskExecutors.MAIN_THREAD;
                                updateTask.addOnSuccessListener(updateExecutor, new NicknameSetSuccess(this));
                                updateTask.addOnFailureListener(updateExecutor, new ErrorToastFailure(this));
                            } else {

                                //Shows some error in case the nickname exists
                                invite.showToast(invite.getResString(R.string.nickname_already_exists), Toast.LENGTH_SHORT);
                            }

                        }

                    });
            nicknameQuery.addOnFailureListener(executor, new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {

                            //Shows error in case the query itself fails
                            invite.showToast(invite.getResString(R.string.err_occurred), Toast.LENGTH_SHORT);
                        }
                    });
        }

    }
}
