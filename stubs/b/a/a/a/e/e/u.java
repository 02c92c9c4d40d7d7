/*
 * Stand-in for a Play services measurement type (not served here) that b5 names; it has no members.
 */
package b.a.a.a.e.e;

public class u {
}
