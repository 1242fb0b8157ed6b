// Stand-in for the game server behind the bot framework: it loads a plain text map (its format is in the README),
// starts the bots on it and runs them tick by tick. Each tick delivers the events queued at the tick before, runs
// each bot's logic once through the plan engine, then moves the bots, hands them the items they reach, shows them
// the players in sight and lets the standing players hurt them.
package cz.cuni.amis.pogamut.ut2004.server;

import cz.cuni.amis.pogamut.base.communication.worldview.object.event.WorldObjectUpdatedEvent;
import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.sposh.context.UT2004Behaviour;
import cz.cuni.amis.pogamut.sposh.engine.PlanEngine;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric.WeaponDescriptor;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.UT2004ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.BotKilled;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.ConfigChange;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.GameInfo;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.InitedMessage;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Item;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.ItemPickedUp;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Player;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Self;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class GameServer {

    /**
     * Sight here is plain distance: anything within SIGHT units counts as seen, with no walls or
     * view angle as in the game.
     */
    public static final double SIGHT = 1000, TOUCH = 50;
    public static final int FULL_HEALTH = 100, PICKED_AMMO = 20;

    private final PlanEngine plan;
    private final Map<String, NavPoint> navPoints = new LinkedHashMap<>();
    private final List<Item> items = new ArrayList<>();
    private final Map<ItemType, WeaponDescriptor> weapons = new HashMap<>();
    private final Map<String, String[]> spawns = new HashMap<>();
    private final Map<Player, Integer> standing = new LinkedHashMap<>();
    private final List<UT2004Bot> bots = new ArrayList<>();
    private final Logger log = logger("server");
    private List<Runnable> pending = new ArrayList<>();
    private int ticks, time;

    public GameServer(Path map, PlanEngine plan) throws IOException {
        this.plan = plan;
        for (String line : Files.readAllLines(map)) {
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "navpoint" -> {
                    ItemType item = word.length > 5 ? UT2004ItemType.valueOf(word[5]) : null;
                    NavPoint navPoint = new NavPoint(new UnrealId(word[1]), new Location(
                            Double.parseDouble(word[2]), Double.parseDouble(word[3]), Double.parseDouble(word[4])), item, true);
                    navPoints.put(word[1], navPoint);
                    if (item != null) {
                        items.add(new Item(new UnrealId(word[1] + "." + word[5]), item, navPoint));
                    }
                }
                case "edge" -> {
                    navPoints.get(word[1]).link(navPoints.get(word[2]));
                    navPoints.get(word[2]).link(navPoints.get(word[1]));
                }
                case "weapon" -> weapons.put(UT2004ItemType.valueOf(word[1]), new WeaponDescriptor(Integer.parseInt(word[2]), word[3].equals("melee")));
                case "bot" -> spawns.put(word[1], word);
                case "player" -> standing.put(new Player(new UnrealId(word[1]), word[1], navPoints.get(word[2]).getLocation()), Integer.parseInt(word[3]));
                case "ticks" -> ticks = Integer.parseInt(word[1]);
                default -> {
                }
            }
        }
    }

    /** Builds the bot's behaviour, then tells it that the bot is initialized and spawned. */
    public void start(String name, BiFunction<String, UT2004Bot, ? extends UT2004Behaviour<?>> behaviour) {
        UT2004Bot bot = new UT2004Bot(this, name);
        bots.add(bot);
        behaviour.apply(name, bot).botInitialized(new GameInfo(), new ConfigChange(), new InitedMessage());
        spawn(bot);
    }

    /** Runs the match for the map's number of ticks. */
    public void run() {
        while (time < ticks) {
            tick();
        }
        for (UT2004Bot bot : bots) {
            log.info(bot + ": health " + bot.health + ", kills " + bot.kills + ", deaths " + bot.deaths);
        }
    }

    public void tick() {
        log.info("tick " + ++time);
        List<Runnable> due = pending;
        pending = new ArrayList<>();
        due.forEach(Runnable::run);
        for (UT2004Bot bot : bots) {
            plan.iterate(bot.behaviour);
        }
        for (UT2004Bot bot : bots) {
            bot.behaviour.getNavigation().step();
            for (Item item : items) {
                if (item.isSpawned() && item.getNavPoint() == bot.navPoint) {
                    pickUp(bot, item);
                }
            }
        }
        for (Item item : items) {
            item.setVisible(bots.stream().anyMatch(bot -> bot.getLocation().getDistance(item.getLocation()) <= SIGHT));
        }
        for (UT2004Bot bot : bots) {
            bot.damagedBefore = bot.damaged;
            bot.damaged = bot.colliding = false;
            for (UT2004Bot other : bots) {
                if (other != bot) {
                    see(bot, other.id, other.name, other.getLocation());
                }
            }
            standing.forEach((player, damage) -> {
                if (see(bot, player.getId(), player.getName(), player.getLocation()) && damage > 0) {
                    bot.health -= damage;
                    bot.damaged = true;
                    log.info(player.getName() + " hurts " + bot + " by " + damage);
                }
            });
        }
        for (UT2004Bot bot : bots) {
            if (bot.health <= 0) {
                bot.deaths++;
                log.info(bot + " is killed");
                bot.behaviour.botKilled(new BotKilled());
                spawn(bot);
            }
        }
    }

    /** Shows the player to the bot when in sight, and tells the bot when it comes into or goes out of sight. */
    private boolean see(UT2004Bot bot, UnrealId id, String name, Location location) {
        double distance = bot.getLocation().getDistance(location);
        boolean visible = distance <= SIGHT;
        if (bot.behaviour.getPlayers().update(id, name, location, visible)) {
            bot.receive(new WorldObjectUpdatedEvent<>(bot.behaviour.getPlayers().getPlayer(id)));
        }
        bot.colliding |= distance < TOUCH;
        return visible;
    }

    private void pickUp(UT2004Bot bot, Item item) {
        // An item taken here never spawns again, whereas the game respawns picked-up items after a
        // while.
        item.setSpawned(false);
        log.info(bot + " picks up " + item.getType().getName());
        bot.receive(new ItemPickedUp(item));
        bot.receive(new WorldObjectUpdatedEvent<>(item));
        if (item.getType().getCategory() == ItemType.Category.HEALTH) {
            // Any health item sets health straight to FULL_HEALTH here, unlike the game, where
            // health items add an amount.
            bot.health = FULL_HEALTH;
        } else if (item.getType().getCategory() == ItemType.Category.WEAPON) {
            // Every weapon picked up gives the same PICKED_AMMO, whereas in the game the ammo
            // depends on the weapon.
            bot.behaviour.getWeaponry().add(item.getType(), weapons.get(item.getType()), PICKED_AMMO);
        }
    }

    /** Puts the bot on its spawn navpoint with its health and weapons from the map. */
    private void spawn(UT2004Bot bot) {
        String[] spawn = spawns.get(bot.id.toString());
        bot.navPoint = navPoints.get(spawn[2]);
        bot.health = Integer.parseInt(spawn[3]);
        bot.behaviour.getWeaponry().clear();
        for (int i = 4; i + 1 < spawn.length; i += 2) {
            UT2004ItemType type = UT2004ItemType.valueOf(spawn[i]);
            bot.behaviour.getWeaponry().add(type, weapons.get(type), Integer.parseInt(spawn[i + 1]));
        }
        bot.behaviour.getNavigation().stop();
        log.info(bot + " spawns at " + spawn[2]);
        bot.behaviour.botSpawned(new GameInfo(), new ConfigChange(), new InitedMessage(), new Self());
    }

    /** Runs the action at the next tick. */
    public void later(Runnable action) {
        pending.add(action);
    }

    public List<UT2004Bot> getBots() {
        return bots;
    }

    public List<Item> getItems() {
        return items;
    }

    public Collection<NavPoint> getNavPoints() {
        return navPoints.values();
    }

    /** The game time in seconds: one a tick. */
    public int getTime() {
        return time;
    }

    /** A logger that prints each line behind the name. */
    public static Logger logger(String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                System.out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    /** Calls a method of the behaviour, which may be protected. */
    public static Object invoke(Object behaviour, Method method, Object... arguments) {
        try {
            method.setAccessible(true);
            return method.invoke(behaviour, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
