package oracle.adfdtinternal.model.ide.placeholderdc.objects;

import oracle.jbo.mom.DefinitionManager;
import oracle.jbo.mom.xml.DefPersistenceException;
import oracle.jbo.mom.xml.XMLOutputStream;

/**
 * The PlaceholderOutputStream is subclassing the main output stream
 * class and overriding the saveDesignTimeAttrs to prevent the desingn time
 * data from writting to the file
 */
public class PlaceholderOutputStream extends XMLOutputStream {
    private boolean mDoneTrace = false;

    public PlaceholderOutputStream(DefinitionManager mgr) {
            super(mgr);
        }

        /**
         * Writes only the XML declaration, with the encoding set on this stream, followed by a
         * line break. The tag name is not written here.
         */
        public void writeFileHeader(String tagName) throws DefPersistenceException {
            mBuffer.append("<?xml version='1.0' encoding='").append(getIanaEncoding()).append("' ?>").append(NEW_LINE);
            if(!mDoneTrace) {
                 mBuffer.toString();
                mDoneTrace = true;
            }
        }

        /**
         * override to prevent saving design time data
         */
        protected void saveDesignTimeAttrs() {
        }
}
