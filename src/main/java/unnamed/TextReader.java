/*
 * Turns a book's bytes into trimmed, non-empty text lines. readLines chooses the path by the
 * name's suffix alone; the EPUB path loads every zip entry into memory, follows container.xml to
 * the package document, maps manifest ids to hrefs, then walks the spine's itemrefs in order. Each
 * href is resolved against the package document's folder, and each XHTML document is flattened by
 * a jsoup node filter that cuts lines at block edges. A spine entry whose id or file is missing is
 * skipped, while a missing container or package document raises IOException.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.parser.Parser;
import org.jsoup.select.NodeFilter;
import org.jsoup.select.NodeTraversor;
import kotlin.text.StringsKt;
import kotlin.io.ByteStreamsKt;

/**
 * Reads a book as lines of text. An EPUB (by its name) gives its spine's XHTML documents in
 * order, a line per paragraph or other block, with ruby readings (rt, rp) left out. Any other
 * file is UTF-8 text, a line per non-blank line.
 */
public final class TextReader {
    /** Elements whose start and end break a line. */
    private static final Set BLOCKS = new HashSet(Arrays.asList("p", "div", "h1", "h2", "h3", "h4", "h5", "h6", "li", "ul", "ol", "dl", "dt", "dd",
            "blockquote", "pre", "table", "tr", "td", "th", "caption", "figure", "figcaption", "section", "article", "aside", "header", "footer",
            "nav", "address", "hr", "body"));

    /** Elements left out with everything in them. */
    private static final Set SKIPPED = new HashSet(Arrays.asList("rt", "rp", "head", "script", "style"));

    private TextReader() {
    }

    /**
     * The stream is read to its end but not closed here.
     */
    public static List readLines(InputStream input, String name) throws IOException {
        if (name.toLowerCase(Locale.ROOT).endsWith(".epub")) {
            return readEpub(input);
        }
        ArrayList lines = new ArrayList();
        BufferedReader reader = new BufferedReader(new InputStreamReader(input, StandardCharsets.UTF_8));
        String line;
        while ((line = reader.readLine()) != null) {
            // A byte order mark is not text.
            if (lines.isEmpty() && line.startsWith("\ufeff")) {
                line = line.substring(1);
            }
            // Kotlin's trim removes Unicode whitespace, such as the ideographic space, not only
            // ASCII spaces.
            line = StringsKt.trim(line).toString();
            if (line.length() > 0) {
                lines.add(line);
            }
        }
        return lines;
    }

    private static List readEpub(InputStream input) throws IOException {
        Map entries = new HashMap();
        ZipInputStream zip = new ZipInputStream(input);
        ZipEntry entry;
        // Entries are keyed by their exact zip name; a repeated name keeps the last one read.
        while ((entry = zip.getNextEntry()) != null) {
            if (!entry.isDirectory()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ByteStreamsKt.copyTo(zip, bytes, 8192);
                entries.put(entry.getName(), bytes.toByteArray());
            }
        }
        byte[] container = (byte[]) entries.get("META-INF/container.xml");
        if (container == null) {
            throw new IOException("This EPUB has no META-INF/container.xml.");
        }
        // Only the first rootfile with a full-path is used.
        Element rootFile = parseXml(container).selectFirst("rootfile[full-path]");
        if (rootFile == null) {
            throw new IOException("This EPUB names no package document.");
        }
        String opfPath = rootFile.attr("full-path");
        byte[] opf = (byte[]) entries.get(opfPath);
        if (opf == null) {
            throw new IOException("This EPUB lacks its package document " + opfPath + ".");
        }
        Document packageDocument = parseXml(opf);
        // Manifest ids map to hrefs; a repeated id keeps the last item.
        Map hrefs = new HashMap();
        for (Element item : packageDocument.getElementsByTag("item")) {
            hrefs.put(item.attr("id"), item.attr("href"));
        }
        // For "OEBPS/content.opf", base is "OEBPS/"; a package document at the zip root gives "".
        int slash = opfPath.lastIndexOf('/');
        String base = slash >= 0 ? opfPath.substring(0, slash + 1) : "";
        ArrayList lines = new ArrayList();
        for (Element itemRef : packageDocument.getElementsByTag("itemref")) {
            String href = (String) hrefs.get(itemRef.attr("idref"));
            if (href == null) {
                continue;
            }
            byte[] document = (byte[]) entries.get(resolve(base, href));
            if (document == null) {
                continue;
            }
            addBlocks(parseXml(document), lines);
        }
        return lines;
    }

    /**
     * With a null charset, jsoup works the encoding out from the bytes. The XML parser keeps
     * prefixes such as "xhtml:p", which localName strips.
     */
    private static Document parseXml(byte[] bytes) throws IOException {
        return Jsoup.parse(new ByteArrayInputStream(bytes), null, "", Parser.xmlParser());
    }

    /** The zip path of href, taken against the package document's folder base. */
    private static String resolve(String base, String href) throws IOException {
        // "ch1.xhtml#p3" and "ch1.xhtml" name the same file.
        int fragment = href.indexOf('#');
        if (fragment >= 0) {
            href = href.substring(0, fragment);
        }
        // '+' is escaped first, because URLDecoder would turn it into a space: "a+b%20c.xhtml"
        // becomes "a+b c.xhtml".
        href = URLDecoder.decode(href.replace("+", "%2B"), "UTF-8");
        ArrayList parts = new ArrayList();
        // With base "OEBPS/text/" and href "../img/x.xhtml", the ".." drops "text", giving
        // "OEBPS/img/x.xhtml"; a ".." past the root is simply ignored.
        for (String part : (base + href).split("/")) {
            if (part.equals("..")) {
                if (!parts.isEmpty()) {
                    parts.remove(parts.size() - 1);
                }
            } else if (part.length() > 0 && !part.equals(".")) {
                parts.add(part);
            }
        }
        return String.join("/", parts);
    }

    /** Adds a line for each block of text in document, leaving out ruby readings. */
    private static void addBlocks(Document document, final List lines) {
        // Without a body the whole document is walked; its head is left out through SKIPPED.
        Element body = document.getElementsByTag("body").first();
        Node root = body != null ? body : document;
        final StringBuilder current = new StringBuilder();
        NodeTraversor.filter(new NodeFilter() {
            @Override
            public FilterResult head(Node node, int depth) {
                if (node instanceof TextNode) {
                    // Raw text, with its newlines and indentation, is kept until flush collapses
                    // it.
                    current.append(((TextNode) node).getWholeText());
                } else if (node instanceof Element) {
                    String tag = localName((Element) node);
                    if (SKIPPED.contains(tag)) {
                        return FilterResult.SKIP_ENTIRELY;
                    }
                    // A br starts a new line at its head only. For example, "a<br/>b" gives "a"
                    // and "b".
                    if (BLOCKS.contains(tag) || tag.equals("br")) {
                        flush(current, lines);
                    }
                }
                return FilterResult.CONTINUE;
            }

            @Override
            public FilterResult tail(Node node, int depth) {
                // Flushing at both the start and the end of a block keeps the text around it
                // apart: "x<p>y</p>z" gives "x", "y" and "z". Inline elements such as span never
                // flush, so their text joins the current line.
                if (node instanceof Element && BLOCKS.contains(localName((Element) node))) {
                    flush(current, lines);
                }
                return FilterResult.CONTINUE;
            }
        }, root);
        // Text after the last block's end would otherwise be lost.
        flush(current, lines);
    }

    private static String localName(Element element) {
        // "XHTML:P" becomes "p".
        String tag = element.tagName().toLowerCase(Locale.ROOT);
        int colon = tag.indexOf(':');
        return colon >= 0 ? tag.substring(colon + 1) : tag;
    }

    /** Ends the line in current: its whitespace runs become single spaces; a blank line is dropped. */
    private static void flush(StringBuilder current, List lines) {
        // Java's \s matches only ASCII whitespace, so a no-break space inside a line stays, though
        // trim still removes one at either end.
        String line = StringsKt.trim(current.toString().replaceAll("\\s+", " ")).toString();
        if (line.length() > 0) {
            lines.add(line);
        }
        // The buffer is cleared even when the line is dropped, so blank text never carries into
        // the next line.
        current.setLength(0);
    }
}
