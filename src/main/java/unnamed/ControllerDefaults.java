/*
 * Holds one static composition local, built once at class load with a DefaultProvider(5) as its
 * default.
 */
package unnamed;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

public abstract class ControllerDefaults {

   public static final StaticProvidableCompositionLocal defaultConfig;


   static {
      DefaultProvider provider = new DefaultProvider(5);
      defaultConfig = new StaticProvidableCompositionLocal(provider);
   }
}
