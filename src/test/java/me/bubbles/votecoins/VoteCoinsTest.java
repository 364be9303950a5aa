/*
 * Starts a Server on the JUnit folder, loads the compiled plug-in and feeds it console lines, then
 * checks the printed transcript and the YAML files the plug-in writes. Each run call builds a
 * fresh Server but keeps the same folder, so within one test a later run loads the data.yml and
 * config.yml that earlier runs saved. The file, entry and data helpers read those files afterwards
 * so assertions can check saved balances.
 */
package me.bubbles.votecoins;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each job run as a server owner runs it: the stand-in server loads the built plug-in and reads
 * console lines.
 */
class VoteCoinsTest {

    /**
     * JUnit gives each test its own empty folder, so every test starts with no data.yml or
     * config.yml.
     */
    @TempDir
    File dir;

    // Starts the server in dir on the built classes, runs the lines and returns what it printed. A
    // line "edit OLD NEW" replaces OLD by NEW in config.yml while the server runs.
    private String run(String... lines) throws Exception {
        // Kept so the finally block can restore the real output even when a line throws out of
        // run.
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Server, Player and the plug-in all print through System.out, so swapping it makes their
        // output the returned string; autoflush leaves nothing buffered.
        System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
        try {
            // The constructor points the static Bukkit.server at this instance, so a later run
            // keeps none of the previous run's online players or operators.
            Server server = new Server(dir);
            // Reads plugin.yml and classes from target/classes, so the main code must be compiled
            // before these tests run.
            server.load(new File("target/classes"));
            for (String line : lines) {
                if (line.startsWith("edit ")) {
                    // Split on single spaces, so OLD and NEW cannot hold a space: "edit &bDiamond
                    // &bRuby" gives words[1] "&bDiamond" and words[2] "&bRuby".
                    String[] words = line.split(" ");
                    editConfig(words[1], words[2]);
                } else {
                    // Any other line, stop included, goes to the server; the false that stop
                    // returns is ignored and the remaining lines still run.
                    server.console(line);
                }
            }
        } finally {
            System.setOut(console);
        }
        // Decoded as UTF-8 like the stream, which keeps the § colour character intact for the
        // assertions.
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Assumes plugin.yml names the plug-in VoteCoins, since Server.load puts its data under
     * plugins/<name>.
     */
    private Path file(String name) { return new File(dir, "plugins/VoteCoins/" + name).toPath(); }

    // The start of a player's line in data.yml.
    private static String entry(String name) { return new Player(name).getUniqueId() + ": "; }

    /**
     * Throws if no run has written data.yml yet.
     */
    private String data() throws IOException { return Files.readString(file("data.yml")); }

    private void editConfig(String old, String replacement) throws IOException {
        // A plain text replace: every occurrence changes, and an OLD that is not found leaves the
        // file unchanged without failing.
        Files.writeString(file("config.yml"), Files.readString(file("config.yml")).replace(old, replacement));
    }

    @Test
    void startRegistersCommandsListenersAndExpansionAndKeepsAnEditedConfig() throws Exception {
        // A run with no lines only enables the plug-in, which must write data.yml and the
        // config.yml that editConfig changes next.
        run();
        assertTrue(Files.exists(file("data.yml")));
        editConfig("&bDiamond", "&bRuby");

        // Alice is no operator, so the admin commands only answer with refusals; the check is that
        // every command is registered.
        String out = run("join Alice", "as Alice votecoins", "as Alice vcadd Alice 1", "as Alice vcremove Alice 1",
                "as Alice vcset Alice 1", "as Alice vcreload", "as Alice voteshop", "click Alice 0", "papi Alice %votecoins_coins%");
        assertFalse(out.contains("unknown command"), out);
        // The edit made before this run must survive enabling, so an existing config.yml is not
        // overwritten.
        assertTrue(out.contains("0: PAPER §bRuby"), out);
        // Alice has 0 coins, so the click on slot 0 buys nothing and the balance printed last
        // stays 0.
        assertTrue(out.endsWith("click cancelled\n0\n"), out);
        assertTrue(data().contains(entry("Alice") + "0"));
    }

    @Test
    void joinStoresZeroForANewPlayerAndKeepsAReturningOne() throws Exception {
        run("join Alice");
        assertTrue(data().contains(entry("Alice") + "0"));
        // The 5 added here is saved, and the join in the next run must not reset it to 0.
        run("join Alice", "vcadd Alice 5");
        run("join Alice");
        assertTrue(data().contains(entry("Alice") + "5"));
    }

    @Test
    void vcaddAddsAndSavesFromTheConsoleOnly() throws Exception {
        // Bob is refused, and Carol never joined, so her entry is keyed by the UUID that Player
        // derives from her name.
        String out = run("join Alice", "join Bob", "vcadd Alice 5", "vcadd Alice 2", "as Bob vcadd Bob 9", "vcadd Carol 4");
        assertTrue(data().contains(entry("Alice") + "7"));
        assertTrue(data().contains(entry("Carol") + "4"), "an offline player's balance");
        assertTrue(data().contains(entry("Bob") + "0"));
        assertTrue(out.contains("[to Bob] §cInvalid Permissions\n"), out);
    }

    @Test
    void vcremoveSubtractsWithNoLowerBoundFromTheConsoleOnly() throws Exception {
        // 3 minus 5 gives -2; nothing clamps the balance at zero.
        String out = run("join Alice", "vcadd Alice 3", "vcremove Alice 5", "as Alice vcremove Alice 1", "vcremove Carol 4");
        assertTrue(data().contains(entry("Alice") + "-2"));
        assertTrue(data().contains(entry("Carol") + "-4"), "an offline player's balance");
        assertTrue(out.contains("[to Alice] §cInvalid Permissions\n"), out);
    }

    @Test
    void vcsetReplacesTheBalanceFromTheConsoleOnly() throws Exception {
        // vcset turns the 4 into 9, not into 13 as adding would.
        String out = run("join Alice", "vcadd Alice 4", "vcset Alice 9", "as Alice vcset Alice 1", "vcset Carol 4");
        assertTrue(data().contains(entry("Alice") + "9"));
        assertTrue(data().contains(entry("Carol") + "4"), "an offline player's balance");
        assertTrue(out.contains("[to Alice] §cInvalid Permissions\n"), out);
    }

    @Test
    void vcreloadRereadsDataForOperatorsAndTheConsole() throws Exception {
        // A purchase takes coins in memory only, so a reload brings back the saved 10.
        String out = run("join Alice", "join Bob", "vcadd Alice 10", "as Alice voteshop", "click Alice 0",
                "as Bob vcreload", "papi Alice %votecoins_coins%",
                "op Bob", "as Bob vcreload", "papi Alice %votecoins_coins%",
                "click Alice 0", "vcreload", "papi Alice %votecoins_coins%");
        // Bob is not an operator yet, so his reload is refused and Alice shows 10 minus the 5 that
        // slot 0 costs.
        assertTrue(out.contains("[to Bob] §cInvalid Permissions.\n5\n"), out);
        // Once Bob is an operator his reload rereads data.yml, restoring the saved 10.
        assertTrue(out.contains("[to Bob] §aVoteShop Reloaded\n§aCreated by ExampleAuthor\n10\n"), out);
        // The second purchase again spends in memory only, and the console's reload brings back 10
        // once more.
        assertTrue(out.endsWith("click cancelled\n10\n"), out);
    }

    @Test
    void vcreloadAppliesAnEditedConfigForOperatorsAndTheConsole() throws Exception {
        // Alice is made an operator first so her reload is allowed; the second edit is applied by
        // a console reload.
        String out = run("join Alice", "op Alice", "edit &bDiamond &bRuby", "as Alice vcreload", "as Alice voteshop",
                "edit &bRuby &bOpal", "vcreload", "as Alice voteshop");
        // The leading spaces and trailing space tie the match to the item line that opening the
        // menu prints for slot 0.
        assertTrue(out.contains("  0: PAPER §bRuby "), out);
        assertTrue(out.contains("  0: PAPER §bOpal "), out);
    }

    @Test
    void placeholderGivesTheBalanceOrInvalid() throws Exception {
        // A params value other than coins gives the text invalid instead of leaving the
        // placeholder as it is.
        String out = run("join Alice", "vcadd Alice 7", "papi Alice %votecoins_coins% %votecoins_other%");
        assertTrue(out.endsWith("7 invalid\n"), out);
    }

    @Test
    void votecoinsOpensTheMainMenuForAPlayerOnly() throws Exception {
        // The console's votecoins opens nothing, so exactly one opens line is expected.
        String out = run("join Alice", "vcadd Alice 3", "as Alice votecoins", "votecoins");
        assertTrue(out.startsWith("[Alice opens §8[§c§lVOTE COINS§8]]\n  0: GRAY_STAINED_GLASS_PANE §7§lVote Coins GUI null\n"
                + "  1: MAGMA_CREAM §c§lBALANCE: §7§l3 [§7Displays your balance.]\n"), out);
        assertTrue(out.contains("  4: PAPER §c§lVOTE SHOP [§7Takes you to the vote shop.]\n"), out);
        assertTrue(out.contains("  7: STICK §c§l/VOTE [§7Runs /vote.]\n  8: GRAY_STAINED_GLASS_PANE"), out);
        // With n occurrences split gives n+1 pieces, since the output does not end with opens.
        assertEquals(1, out.split("opens").length - 1);
    }

    @Test
    void voteshopOpensTheConfiguredShopForAPlayerOnly() throws Exception {
        String out = run("join Alice", "as Alice voteshop", "voteshop");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file("config.yml").toFile());
        // Config slots 1 to 9 appear at inventory positions 0 to 8, with their '&' codes
        // translated.
        for (int slot = 1; slot <= 9; slot++) {
            assertTrue(out.contains("  " + (slot - 1) + ": PAPER " + ChatColor.translateAlternateColorCodes('&', config.getString("slots." + slot + ".name"))
                    + " [" + ChatColor.translateAlternateColorCodes('&', config.getString("slots." + slot + ".description")) + "]\n"), out);
        }
        assertEquals(1, out.split("opens").length - 1);
    }

    @Test
    void mainMenuClicksOpenTheShopOrRunVoteAndAreAllCancelled() throws Exception {
        String out = run("join Alice", "as Alice votecoins", "click Alice 1", "click Alice 0", "click Alice 4",
                "as Alice votecoins", "click Alice 7");
        // Clicking slot 4 closes the main menu before the shop opens.
        assertTrue(out.contains("[Alice closes §8[§c§lVOTE COINS§8]]\n[Alice opens §8[§c§lVOTE SHOP§8]]"), out);
        // Slot 7 dispatches vote, which nothing here registers, and the menu closes after it.
        assertTrue(out.contains("unknown command: vote\n[Alice closes §8[§c§lVOTE COINS§8]]\nclick cancelled\n"), out);
        // Four clicks, on slots 1, 0, 4 and 7, and each is cancelled.
        assertEquals(4, out.split("click cancelled").length - 1);
    }

    @Test
    void shopSellsForTheCostRunsCommandsAndRefusesTooFewCoins() throws Exception {
        // The 60 coins pay for slot 8 once and leave 0, so the second click is refused and the
        // balance printed is 0.
        String out = run("join Alice", "vcadd Alice 60", "as Alice voteshop", "click Alice 8", "click Alice 8", "papi Alice %votecoins_coins%");
        // give and say are not registered here, so their unknown command lines show what the slot
        // dispatched, with the buyer's name filled in.
        assertTrue(out.contains("unknown command: give Alice totem_of_undying 1\nunknown command: say Alice bought a totem with vote coins!\n"
                + "[to Alice] §aYou bought a totem of undying.\nclick cancelled\n"
                + "[to Alice] §cYou need 60 vote coins for that.\nclick cancelled\n0\n"), out);
    }

    @Test
    void aSlotWithNoMessageSendsNone() throws Exception {
        // A run with no lines writes config.yml so that its message line can be removed before the
        // real run.
        run();
        // The removed text must match the written file's indentation and quoting exactly, or
        // nothing changes.
        editConfig("    message: '&aYou bought a diamond.'\n", "");
        String out = run("join Alice", "vcadd Alice 5", "as Alice voteshop", "click Alice 0");
        // With no message the purchase prints only its dispatched command and the cancelled click.
        assertTrue(out.endsWith("unknown command: give Alice diamond 1\nclick cancelled\n"), out);
    }
}
