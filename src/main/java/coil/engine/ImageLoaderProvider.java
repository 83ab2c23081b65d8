/*
 * Lets a component hand out its coil.a_2 through one getter.
 */
package coil.engine;

public interface ImageLoaderProvider {
	coil.a_2 getImageLoader();
}
