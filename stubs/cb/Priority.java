// Stand-in for datatransport's Priority.
package cb;

public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
