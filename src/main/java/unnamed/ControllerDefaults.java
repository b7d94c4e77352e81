package unnamed;

public abstract class ControllerDefaults {

   /**
    * Built once at class initialisation and shared by every reader.
    */
   public static final Dispatcher2 defaultConfig;


   static {
      DefaultProvider provider = new DefaultProvider(5);
      defaultConfig = new Dispatcher2(0, provider);
   }
}
