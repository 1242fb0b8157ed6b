// Stand-in for the bot framework: marks a method that the bot calls with each event of eventClass about an object of objectClass.
package cz.cuni.amis.pogamut.base.communication.worldview.listener.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ObjectClassEventListener {

    Class<?> objectClass();

    Class<?> eventClass();
}
