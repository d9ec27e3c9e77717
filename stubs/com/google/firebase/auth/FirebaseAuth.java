// Stand-in for Firebase Auth's FirebaseAuth: e-mail and password accounts held in memory, with the current user in f.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import b.c.c.l.AuthResult;
import b.c.c.l.e0.c0;
import b.c.c.l.q;
import b.c.c.l.r;

public class FirebaseAuth {

    private static final FirebaseAuth instance = new FirebaseAuth();

    // One account: uid, password and whether the e-mail address is verified
    private static class Account {
        String uid;
        String password;
        boolean verified;
    }

    private final Map<String, Account> accounts = new HashMap<>();

    public b.c.c.d_2 a = new b.c.c.d_2();
    public b.c.c.l.d0.a.g e = new b.c.c.l.d0.a.g();
    public q f;
    public String h;

    // Callback handed to the reload request
    public class d_2 {
    }

    public static FirebaseAuth getInstance() {
        return instance;
    }

    public static FirebaseAuth getInstance(b.c.c.d_2 app) {
        return instance;
    }

    // For tests: no accounts and nobody signed in
    public static void reset() {
        instance.accounts.clear();
        instance.f = null;
    }

    // For tests: what following the link in the verification mail does
    public void verifyEmail(String email) {
        accounts.get(email).verified = true;
    }

    // Whether the account's e-mail address is verified, or null when there is no such account
    public Boolean isVerified(String email) {
        Account account = accounts.get(email);
        return account == null ? null : account.verified;
    }

    public String a() {
        return f == null ? null : ((c0) f).uid;
    }

    public String getUid() {
        return a();
    }

    public void d() {
        f = null;
    }

    public Task<r> e(q user, boolean forceRefresh) {
        return Tasks.forResult(new r());
    }

    /**
     * Failures here are plain Exceptions carrying the message text, while Firebase Auth fails with
     * FirebaseAuthException subclasses.
     */
    public Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) {
            return Tasks.forException(new Exception("The email address is badly formatted."));
        }
        Account account = accounts.get(email);
        if (account == null) {
            return Tasks.forException(new Exception("There is no user record corresponding to this identifier."));
        }
        if (!account.password.equals(password)) {
            return Tasks.forException(new Exception("The password is invalid or the user does not have a password."));
        }
        f = new c0(a, account.uid, email, account.verified);
        return Tasks.forResult(new AuthResult());
    }

    // A new account is signed in at once, its e-mail address not yet verified
    public Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        if (!isEmail(email)) {
            return Tasks.forException(new Exception("The email address is badly formatted."));
        }
        if (password.length() < 6) {
            return Tasks.forException(new Exception("The given password is invalid. [ Password should be at least 6 characters ]"));
        }
        if (accounts.containsKey(email)) {
            return Tasks.forException(new Exception("The email address is already in use by another account."));
        }
        Account account = new Account();
        account.uid = UUID.randomUUID().toString().replace("-", "");
        account.password = password;
        accounts.put(email, account);
        f = new c0(a, account.uid, email, false);
        return Tasks.forResult(new AuthResult());
    }

    public static boolean isEmail(String email) {
        return email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
