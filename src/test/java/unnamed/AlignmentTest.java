/*
 * Tests turning transcribed segments into timed cues that carry the book's text.
 * mergeTokenSegments takes RawSegments with times, the book's paragraphs and a splitter, and gives
 * a TokenResult of cues and a dropped count. Cases cover English, Japanese and Korean, unspoken
 * front matter and a segment with no match in the book. formatSegments turns cues into SRT.
 * alignLowMemory is compared with alignSequences on random word text, then run on book-sized
 * input.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import org.junit.Test;
import kotlin.Pair;

public class AlignmentTest {
    /**
     * Each cue is read as a TextSegment, so a cue of another type fails the cast.
     */
    private static List<String> texts(TokenResult result) {
        List<String> texts = new ArrayList<>();
        for (Object cue : result.cues) {
            texts.add(((TextSegment) cue).text);
        }
        return texts;
    }

    @Test
    public void englishCuesCarryTheBookTextAndMakeAnSrt() {
        List<String> book = Arrays.asList("Chapter One",
                "It was a bright cold day in April, and the clocks were striking thirteen. Winston Smith slipped quickly through the glass doors.",
                "\"Are you coming?\" she asked. He did not answer.");
        List<RawSegment> segments = Arrays.asList(new RawSegment(" Chapter one.", 0.0, 1.5),
                new RawSegment(" It was a bright cold day in April and the clocks were striking 13.", 1.5, 5.25),
                new RawSegment(" Winston Smith slipped quickly through the glass doors.", 5.25, 9.0),
                new RawSegment(" Are you coming, she asked.", 9.0, 11.0),
                new RawSegment(" He did not answer.", 11.0, 12.0));
        // Each cue takes the book's wording, such as "thirteen" for a heard "13", and the
        // segment's times, with a paragraph split at sentences to fit the segments.
        TokenResult result = ProfileInstallUtils.mergeTokenSegments(segments, book, TextSplitter.INSTANCE);
        assertEquals(Arrays.asList("Chapter One", "It was a bright cold day in April, and the clocks were striking thirteen.",
                "Winston Smith slipped quickly through the glass doors.", "\"Are you coming?\" she asked.", "He did not answer."), texts(result));
        assertEquals(0, result.droppedTexts);
        String srt = NodeUtils.formatSegments(result.cues);
        // Each SRT block is an index, "start --> end" as HH:MM:SS,mmm and the text, then a blank
        // line; 1.5 s becomes 00:00:01,500.
        assertTrue(srt.startsWith("1\n00:00:00,000 --> 00:00:01,500\nChapter One\n\n2\n00:00:01,500 --> 00:00:05,250\nIt was"));
        assertTrue(srt.endsWith("5\n00:00:11,000 --> 00:00:12,000\nHe did not answer.\n\n"));
        // 62.25 s becomes 00:01:02,250, a newline in the text becomes a space, and the
        // whitespace-only cue gets no block.
        assertEquals("1\n00:01:02,250 --> 00:01:04,000\none two\n\n",
                NodeUtils.formatSegments(Arrays.asList(new TextSegment("one\ntwo", 62.25, 64.0), new TextSegment(" ", 64.0, 65.0))));
    }

    @Test
    public void japaneseKeepsBookTextAndBracketsOnTheirSide() {
        List<String> book = Arrays.asList("吾輩は猫である。名前はまだ無い。",
                "「吾輩はここで始めて人間というものを見た」と彼は言った。しかもあとで聞くとそれは書生という人間中で一番獰悪な種族であったそうだ。");
        List<RawSegment> segments = Arrays.asList(new RawSegment("我輩は猫である。", 0.0, 2.0),
                new RawSegment("名前はまだない。", 2.0, 4.0),
                new RawSegment("吾輩はここで初めて人間というものを見た", 4.0, 7.0),
                new RawSegment("と彼は言った。しかも後で聞くと", 7.0, 9.5),
                new RawSegment("それは書生という人間中で一番どう悪な種族であったそうだ。", 9.5, 13.0));
        TokenResult result = ProfileInstallUtils.mergeTokenSegments(segments, book, JapaneseSplitter.INSTANCE);
        // The book's kanji replace misheard ones, and the corner brackets stay with the quote's
        // cue.
        assertEquals(Arrays.asList("吾輩は猫である。", "名前はまだ無い。", "「吾輩はここで始めて人間というものを見た」", "と彼は言った。しかもあとで聞くと",
                "それは書生という人間中で一番獰悪な種族であったそうだ。"), texts(result));
        // The third cue takes its start, 4.0, from the segment that speaks it.
        assertEquals(4.0, ((TextSegment) result.cues.get(2)).start, 0.0);
        // A syllable past the CJK ideographs after a dash stays with the cue that speaks it.
        TokenResult korean = ProfileInstallUtils.mergeTokenSegments(Arrays.asList(new RawSegment("잠깐", 0.0, 1.0),
                new RawSegment("너라고 그가 말했다.", 1.0, 3.0)), Arrays.asList("“잠깐——너”라고 그가 말했다."), TextSplitter.INSTANCE);
        assertEquals(Arrays.asList("“잠깐——", "너”라고 그가 말했다."), texts(korean));
        // normalizeLight turns katakana and half-width kana into hiragana and keeps the comma.
        assertEquals("かたかな、はんかく", JapaneseSplitter.INSTANCE.normalizeLight("カタカナ、ﾊﾝｶｸ"));
        // normalize also drops the brackets and spaces and turns full-width ABC into lowercase
        // abc, keeping the full stop.
        assertEquals("かたかなはんかく。abc", JapaneseSplitter.INSTANCE.normalize("「カタカナ ﾊﾝｶｸ」。ＡＢＣ"));
    }

    @Test
    public void unmatchedSegmentKeepsItsTextAndUnspokenFrontMatterIsDropped() {
        List<String> book = Arrays.asList(
                "Copyright 2024 by the Author. All rights reserved. No part of this publication may be reproduced, distributed, or transmitted in any form or by any means,",
                "including photocopying, recording, or other electronic or mechanical methods, without the prior written permission of the publisher.",
                "Printed in the United States of America. First edition.",
                "The hallway smelt of boiled cabbage and old rag mats. At one end of it a coloured poster had been tacked to the wall.",
                "He did not answer.");
        List<RawSegment> segments = Arrays.asList(new RawSegment(" The hallway smelled of boiled cabbage and old rag mats.", 0.0, 3.0),
                new RawSegment(" At one end of it, a colored poster had been tacked to the wall.", 3.0, 6.0),
                new RawSegment(" Thank you for watching!", 6.0, 7.0),
                new RawSegment(" He did not answer.", 7.0, 8.0));
        TokenResult result = ProfileInstallUtils.mergeTokenSegments(segments, book, TextSplitter.INSTANCE);
        // The three front-matter paragraphs are never spoken, so all three count as dropped.
        assertEquals(3, result.droppedTexts);
        assertEquals(Arrays.asList("The hallway smelt of boiled cabbage and old rag mats.", "At one end of it a coloured poster had been tacked to the wall.",
                "\uff0a Thank you for watching!", "He did not answer."), texts(result));
        // Three of the four cues carry book text: 3 / 4 = 0.75.
        assertEquals(0.75, ProfileInstallUtils.nonPlaceholderRatio(result.cues), 0.0);
    }

    /**
     * Short common words, so random text repeats a lot and the aligner has many near-matches to
     * choose from.
     */
    private static final String[] WORDS = "the of and to in was with be by on not he this are or his from at which but have they you were her she there would their".split(" ");

    private static int[] codes(Random random, int length) {
        // Words are joined without spaces until the length is reached, so the result can run a few
        // code points past it.
        StringBuilder text = new StringBuilder();
        while (text.length() < length) {
            text.append(WORDS[random.nextInt(WORDS.length)]);
        }
        return CodePoints.of(text.toString());
    }

    /** codes with about one in twenty changed, dropped or doubled. */
    private static int[] noisy(Random random, int[] codes) {
        StringBuilder text = new StringBuilder();
        for (int code : codes) {
            // Out of 60 rolls, 0 drops the code point, 1 writes 'x' instead and 2 writes it twice,
            // so about 3 in 60, or one in twenty, change.
            int roll = random.nextInt(60);
            if (roll != 0) {
                text.appendCodePoint(roll == 1 ? 'x' : code);
            }
            if (roll == 2) {
                text.appendCodePoint(code);
            }
        }
        return CodePoints.of(text.toString());
    }

    /** Checks the path's shape (diagonal, vertical and horizontal runs from (0, 0) to the ends); counts its matches. */
    private static int matches(int[] first, int[] second, TaggedWrapper result) {
        // The path is a Pair of row and column index arrays, one entry per point.
        int[] rows = (int[]) ((Pair) result.first).getFirst();
        int[] cols = (int[]) ((Pair) result.first).getSecond();
        // Indices are never negative here, so a sum of zero puts both at 0.
        assertEquals(0, rows[0] + cols[0]);
        assertEquals(first.length, rows[rows.length - 1]);
        assertEquals(second.length, cols[cols.length - 1]);
        int count = 0;
        for (int index = 1; index < rows.length; index++) {
            int down = rows[index] - rows[index - 1];
            int right = cols[index] - cols[index - 1];
            // Each step must move and must be diagonal, straight down or straight across.
            assertTrue(down >= 0 && right >= 0 && down + right > 0 && (down == right || down == 0 || right == 0));
            for (int step = 0; down == right && step < down; step++) {
                // Only diagonal steps pair code points, and a pair counts when the two are equal.
                count += first[rows[index - 1] + step] == second[cols[index - 1] + step] ? 1 : 0;
            }
        }
        return count;
    }

    @Test
    public void lowMemoryAlignmentAgreesWithTheFullOneAndScalesToABook() {
        // A fixed seed makes the random text and noise the same on every run.
        Random random = new Random(7);
        int[] first = codes(random, 2500);
        int[] second = noisy(random, first);
        int full = matches(first, second, MiscUtilKt.alignSequences(first, second));
        // The low-memory path may differ from the full alignment by at most one percent of its
        // matches.
        assertEquals(full, matches(first, second, Keys.alignLowMemory(first, second)), full / 100);
        int[] book = codes(random, 400000);
        // Dropping the first 3000 code points leaves leading book text that is never spoken.
        int[] spoken = noisy(random, Arrays.copyOfRange(book, 3000, book.length));
        int matched = matches(book, spoken, Keys.alignLowMemory(book, spoken));
        // With about 5% noise, more than 90% of the spoken code points must still find a match.
        assertTrue(matched > spoken.length * 0.9);
    }
}
