package de.belrano.lobby.utils.api;

import de.belrano.lobby.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Bat;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityChangeBlockEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

/**
 * Balloons: a falling block riding a bat that is leashed to its player. The per-player state lives
 * in Main.blockmounts, Main.blocks, Main.hasBalloon and Main.balloon (the id of the task that keeps
 * the balloon with its player).
 */
public class BallonAPI implements Listener {

	public static void createBallon(final Player player, Material material, int data) {
		Location location = player.getLocation().add(0, 3, 0);
		final Bat bat = (Bat) player.getWorld().spawnEntity(location, EntityType.BAT);
		bat.setLeashHolder(player);
		FallingBlock block = player.getWorld().spawnFallingBlock(location, material, (byte) data);
		block.setDropItem(false);
		bat.setPassenger(block);

		Main.blockmounts.put(player, bat);
		Main.blocks.put(player, block);
		Main.hasBalloon.add(player);
		// Every tick the bat is pulled halfway towards its place three blocks above the player.
		Main.balloon.put(player, new BukkitRunnable() {
			@Override
			public void run() {
				Vector target = player.getLocation().add(0, 3, 0).toVector();
				bat.setVelocity(target.subtract(bat.getLocation().toVector()).multiply(0.5));
			}
		}.runTaskTimer(Main.getInstance(), 0, 1).getTaskId());
	}

	/**
	 * Does nothing for a player without a balloon.
	 */
	public static void deleteBallon(Player player) {
		if(!Main.hasBalloon.remove(player))
			return;
		Bukkit.getScheduler().cancelTask(Main.balloon.remove(player));
		Main.blocks.remove(player).remove();
		Main.blockmounts.remove(player).remove();
	}

	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		deleteBallon(e.getPlayer());
	}

	/**
	 * A balloon's block never lands as a block.
	 */
	@EventHandler
	public void onBlockLand(EntityChangeBlockEvent e) {
		if(Main.blocks.containsValue(e.getEntity()))
			e.setCancelled(true);
	}
}
