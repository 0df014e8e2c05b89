package telnevan.goldecon;

import static org.junit.Assert.assertTrue;

import java.io.*;
import org.junit.Test;
import standin.ServerMain;

public class GoldeconTest {
    /**
     * Alice's create command, which acts on the sign she is looking at when the line runs.
     */
    static final String BANK = "alice /gebank create";

    /** Runs a session on the stand-in server after alice joins, gets 20 nuggets and looks at a blank sign; returns what it printed. */
    static String run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The sign post has block id 63, so "show" reads "block 63" until the block is broken or
        // removed, which turns it to air with id 0.
        String session = "join alice\ngive alice 20\nsign 1 64 1\nlook alice 1 64 1\n" + String.join("\n", lines);
        System.setIn(new ByteArrayInputStream(session.getBytes("UTF-8")));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            ServerMain.main(new String[0]);
        } finally {
            // Restored in finally so that assertion failures still reach the real console;
            // standard input is left redirected, but each run replaces it before reading.
            System.setOut(out);
        }
        return printed.toString("UTF-8");
    }

    static void has(String out, String... expected) {
        // This is a substring check, so an expected string spanning several lines also proves that
        // those lines were printed next to each other and in that order.
        for (String e : expected) assertTrue("no \"" + e + "\" in:\n" + out, out.contains(e));
    }

    @Test public void enablesAndDisables() throws Exception {
        String out = run();
        // Even with no extra lines, the enable message must be the very first output and the
        // disable message the very last.
        assertTrue(out.startsWith("goldecon v1.0 has been enabled\n"));
        assertTrue(out.endsWith("goldecon v1.0 has been disabled\n"));
    }

    @Test public void greetsWhoJoins() throws Exception {
        has(run(), "[alice] This server uses goldecon as the economy!");
    }

    @Test public void bankSignCannotBeBroken() throws Exception {
        // The second break succeeds because alice now looks at the plain sign at 2 64 2; "setType"
        // clears the lines, so the air block shows four empty lines.
        has(run(BANK, "break alice", "show alice", "sign 2 64 2", "look alice 2 64 2", "break alice", "show alice"),
                "[alice] You can not break a bank.\nalice: 20 gold nuggets; block 63 reads |[bank]|alice|0|\nalice: 20 gold nuggets; block 0 reads ||||");
    }

    @Test public void bankCannotBeWrittenByHand() throws Exception {
        has(run("write alice [bank]", "show alice"), "[alice] You can not create a bank that way.\nalice: 20 gold nuggets; block 63 reads ||||");
    }

    @Test public void geShowsHelp() throws Exception {
        has(run("alice /ge"), "[alice] |-------------GOLDECON HELP-------------|", "[alice] /gepay <target> <amount> - pay <target> <amount> of gold");
    }

    @Test public void createMakesTheSignABank() throws Exception {
        has(run(BANK, "show alice", BANK), "block 63 reads |[bank]|alice|0|\n[alice] That is already a bank.");
    }

    @Test public void removeOnlyOwnEmptyBank() throws Exception {
        // Bob must look at the sign himself, since the commands act on the sender's target. After
        // alice deposits 1 and withdraws it, the bank is empty, so remove drops one SIGN item at 1
        // 64 1 and leaves air.
        has(run("join bob", "look bob 1 64 1", BANK, "bob /gebank remove", "alice /gebank d 1", "alice /gebank remove", "alice /gebank w 1",
                "alice /gebank remove", "show alice"), "[bob] You can not remove someone elses bank.",
                "[alice] You have to empty your bank before removing it", "dropped 1 SIGN at 1 64 1\nalice: 20 gold nuggets; block 0 reads ||||");
    }

    @Test public void depositMovesNuggetsIntoTheBank() throws Exception {
        // Trace: 20 - 5 - 3 leaves 12 held and 8 in the bank; depositing 13 is refused because
        // only 12 are held, and "x" gets the usage line.
        has(run(BANK, "alice /gebank deposit 5", "alice /gebank d 3", "alice /gebank d 13", "alice /gebank d x", "show alice", "join bob", "look bob 1 64 1", "bob /gebank d 0"),
                "[alice] You deposited 5 gold.", "[alice] You deposited 3 gold.",
                "[alice] You don't have that much gold with you.\n[alice] /gebank deposit <amount>\nalice: 12 gold nuggets; block 63 reads |[bank]|alice|8|", "[bob] This is not your bank.");
    }

    @Test public void withdrawMovesNuggetsOutOfTheBank() throws Exception {
        // Trace: deposit 10 then withdraw 4 leaves 14 held and 6 banked; 7 is refused. Giving 2288
        // fills 2302 of the stub's 2304 slots, so asking for 6 moves only 2 and leaves 4 in the
        // bank.
        has(run(BANK, "alice /gebank w 1", "alice /gebank d 10", "alice /gebank withdraw 4", "alice /gebank w 7", "alice /gebank w x", "show alice", "give alice 2288", "alice /gebank w 6", "show alice"),
                "[alice] You have no gold in your bank.", "[alice] You withdrew 4 gold!",
                "[alice] You don't have that much gold in your bank.\n[alice] /gebank withdraw <amount>\nalice: 14 gold nuggets; block 63 reads |[bank]|alice|6|",
                "[alice] You withdrew 2 gold!\nalice: 2304 gold nuggets; block 63 reads |[bank]|alice|4|");
    }

    @Test public void operatorSuspendsAndLifts() throws Exception {
        // Bob's second suspend on the same bank lifts the first, so alice's last deposit succeeds.
        has(run(BANK, "join bob", "look bob 1 64 1", "alice /gebank suspend", "op bob", "bob /gebank suspend", "show alice", "alice /gebank d 1",
                "alice /gebank w 1", "bob /gebank suspend", "alice /gebank d 1"), "[alice] You do not have permission to use this command.",
                "|[bank]|alice|0|suspended\n[alice] Your account has been suspended.\n[alice] Your account has been suspended.\n[alice] You deposited 1 gold.");
    }

    @Test public void operatorSetsBalance() throws Exception {
        // Set rewrites the bank line to 50 without changing the 20 nuggets alice holds.
        has(run(BANK, "alice /gebank set 50", "op alice", "alice /gebank set 50", "show alice"),
                "[alice] You do not have permission to use this command.\nalice: 20 gold nuggets; block 63 reads |[bank]|alice|50|");
    }

    @Test public void payMovesNuggetsToThePlayerNamed() throws Exception {
        // Bob holds 2300, so only 4 of alice's 5 fit; alice keeps 16, and her later payment of 17
        // is refused.
        has(run("join bob", "join bobby", "bob /gepay alice 1", "alice /gepay bob x", "give bob 2300", "alice /gepay bob 5", "alice /gepay bob 17", "show bob",
                "show alice"), "[bob] You don't have any money with you.\n[alice] /gepay <target> <amount>\n[alice] You paid bob 4 gold.\n"
                + "[alice] You don't have that much money with you.\nbob: 2304 gold", "alice: 16 gold");
    }

    @Test public void gebankNeedsWordsASignAndAPlayer() throws Exception {
        // Block 9 9 9 was never made a sign, so it is air; the last line comes from the console,
        // not from a player.
        has(run("alice /gebank", "look alice 9 9 9", BANK, "/gebank create"),
                "[alice] /gebank [create | remove | withdraw <amount> | deposit <amount> | suspend | set]\n"
                        + "[alice] You must be looking at a sign to use this command.\nYou must be a player to use this command.");
    }
}
