// Stands in for androidx.emoji2's DefaultEmojiCompatConfig helper for API 28 and up (signing certificates).
package unnamed;

public class ApiSignaturePool extends SignaturePool {
    public ApiSignaturePool(int kind) {
        super(kind);
    }
}
