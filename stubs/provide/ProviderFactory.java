// Stand-in for a Dagger Factory (here: datatransport's package-name factory).
package provide;

public interface ProviderFactory {
    Object get();
}
