/*
 * Contract for a component that reports its name through getName.
 */
package brirotro.utils.entity;

public interface EntityComponent {
    String getName();
}
