/*
 * Picks and fires weapons for a UT2004 bot. The distance between two locations selects a group of
 * loaded weapons, and the bot switches to one from that group whose primary damage is higher than
 * its current weapon's. A separate call sends a Shoot command at a player.
 */
package shooting;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric.Weapon;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric.Weaponry;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensor.Players;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.Shoot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Player;

import java.util.Map;

public class Shooting {

    Weaponry weaponry;
    Players players;
    UT2004Bot bot;

    public Shooting(Weaponry weaponry, Players players, UT2004Bot bot) {
        this.weaponry = weaponry;
        this.players = players;
        this.bot = bot;
    }

    /**
     * Each candidate is compared only with the current weapon. The last one in map iteration order
     * that beats it wins, and the bot keeps its weapon when none does.
     */
    public void changeToBetterWeapon(Map<ItemType, Weapon> loadedWeapons) {
        Weapon currentWeapon = weaponry.getCurrentWeapon();
        Weapon switchWeapon = null;

        for(Weapon weapon : loadedWeapons.values()) {
            if (weapon.getDescriptor().getPriDamage() > currentWeapon.getDescriptor().getPriDamage())  {
                switchWeapon = weapon;
            }
        }

        if (switchWeapon != null) {
            weaponry.changeWeapon(switchWeapon);
        }
    }

    public void changeToWeaponAccDistance(Location player1, Location player2) {
        double dist = player1.getDistance(player2);
        // Example: at 500 units the bot chooses from all loaded weapons, at 5 from melee only, and
        // at 700 or more from ranged only.
        if (dist < 10) {
            changeToBetterWeapon(weaponry.getLoadedMeleeWeapons());
            return;
        }
        if (dist < 700) {
            changeToBetterWeapon(weaponry.getLoadedWeapons());
            return;
        } else {
            changeToBetterWeapon(weaponry.getLoadedRangedWeapons());
        }
    }

    public boolean startShooting(Player player) {
        // Returns true only when a Shoot command targeting the player's id was sent, which
        // requires a weapon to be held.
        if (weaponry.getCurrentWeapon() != null) {
            bot.getAct().act(new Shoot().setTarget(player.getId()));
            return true;
        }
        return false;
    }
}
