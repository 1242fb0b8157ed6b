// Stand-in for the bot framework: the other players as one bot knows them; in a deathmatch each of them is an enemy.
package cz.cuni.amis.pogamut.ut2004.agent.module.sensor;

import cz.cuni.amis.pogamut.base.utils.math.DistanceUtils;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Player;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class Players {

    private final UT2004Bot bot;
    private final Map<UnrealId, Player> players = new LinkedHashMap<>();

    public Players(UT2004Bot bot) {
        this.bot = bot;
    }

    /** Updates what the bot knows of a player; tells whether the player came into or went out of sight. */
    public boolean update(UnrealId id, String name, Location location, boolean visible) {
        return players.computeIfAbsent(id, key -> new Player(key, name, location)).update(name, location, visible);
    }

    public boolean canSeeEnemies() {
        return !getVisibleEnemies().isEmpty();
    }

    public Player getNearestVisibleEnemy() {
        return getNearestVisiblePlayer(players.values());
    }

    public Map<UnrealId, Player> getVisibleEnemies() {
        Map<UnrealId, Player> visible = new LinkedHashMap<>();
        players.values().stream().filter(Player::isVisible).forEach(player -> visible.put(player.getId(), player));
        return visible;
    }

    public Player getNearestVisiblePlayer(Collection<Player> candidates) {
        return DistanceUtils.getNearest(candidates.stream().filter(Player::isVisible).collect(Collectors.toList()), bot.getLocation());
    }

    public Player getVisiblePlayer(UnrealId id) {
        Player player = players.get(id);
        return player != null && player.isVisible() ? player : null;
    }

    public Player getPlayer(UnrealId id) {
        return players.get(id);
    }
}
