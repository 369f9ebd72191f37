// Stands in for androidx.core's FontRequest.
package unnamed;

import java.util.List;

public final class FontRequest {
    public final String query;

    public FontRequest(String providerAuthority, String providerPackage, String query, List certificates) {
        this.query = query;
    }
}
