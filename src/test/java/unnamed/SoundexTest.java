package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class SoundexTest {
    private final Soundex soundex = new Soundex("01230120022455012623010202");

    @Test
    void codesCleanedWordsAndCountsSamePlaces() throws SolverException {
        assertEquals("R163", soundex.soundex("ro-bert"));
        assertEquals("A261", soundex.soundex("Ashcraft"));
        assertEquals(4, soundex.difference("Robert", "Rupert"));
        assertEquals(2, soundex.difference("Anne", "Andrew"));
    }
}
