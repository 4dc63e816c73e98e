/*
 * Runs once, when the class is first initialized. If the product edition starts with the licence
 * prefix, it registers ten implementations against their service classes through ReaderSpiBase and
 * logs before and after. Otherwise it only logs warnings that name the edition and the expected
 * prefix.
 */
package unnamed;


public class Bootstrap {

    private static final String className = Bootstrap.class.getName();
    private static final LoggerWrapper logger;

    static {
		logger = LoggerWrapper.getLogger(className);
		String version = ProductInfo.EDITION;
		// On the other branch nothing is registered, and since a static initializer runs only
		// once, registration is not tried again later.
		if (version.startsWith(LicenseEdition.PREFIX)) {
		    logger.info(BootstrapStrings.decode(""));
			ReaderSpiBase.register(FormatReaderSpi.class, new PluginRegistry());
			ReaderSpiBase.register(J2KImageReaderSpi.class, new J2KFilter());
			ReaderSpiBase.register(ImageReaderProvider.class, new DefaultProcessorSet());
			ReaderSpiBase.register(ImageReaderSpi2.class, new ImageReaderSpi2Filter());
			ReaderSpiBase.register(RawImageReaderSpi.class, new RawImageFilter());
			ReaderSpiBase.register(ProcessorListSpi.class, new ProcessorList());
			ReaderSpiBase.register(TiffReaderSpi.class, new ExtractorList());
			ReaderSpiBase.register(TiffImageReaderSpi.class, new FilterRegistry());
			ReaderSpiBase.register(ItemListSpi.class, new ItemListProvider());
			ReaderSpiBase.register(DefaultRegistrationsSpi.class, new DefaultRegistrations());
			logger.info(XmpWriter.I(""));
		} else {
			logger.warning(BootstrapStrings.decode(""));
			logger.warning(XmpWriter.I("") + version + BootstrapStrings.decode("") + LicenseEdition.PREFIX );
		}
        
	}

}
