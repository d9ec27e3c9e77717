// Stand-in for Firebase Auth's GetTokenResult: the access token step before the verification mail is sent.
package b.c.c.l;

public class r {
}
