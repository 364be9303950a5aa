// Stand-in for the Bukkit API's command: one command that a plug-in declares in plugin.yml.
package org.bukkit.command;

public class Command {

    private CommandExecutor executor;
    private String usage;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }

    public CommandExecutor getExecutor() { return executor; }

    public void setUsage(String usage) { this.usage = usage; }

    public String getUsage() { return usage; }
}
