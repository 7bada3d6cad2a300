/*
 * Stand-in for the B4A DateUtils module (b4a.example.dateutils): a type only, as no line calls it.
 */
package b4a.example;

public class dateutils {
}
