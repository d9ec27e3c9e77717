// Stand-in for Firebase Auth's AuthResult: what a sign-in or sign-up answers with; nothing reads into it.
package b.c.c.l;

public class AuthResult {
}
