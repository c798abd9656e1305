/* Stand-in for the IDE's oracle.jbo.dt.ui.main.misc.FormatterComboBox: a combo of the formatters an attribute can use (none first). */
package oracle.jbo.dt.ui.main.misc;

import javax.swing.JComboBox;

public class FormatterComboBox extends JComboBox<FormatterInfo> {
    public FormatterComboBox() {
        addItem(new FormatterInfo("<None>", ""));
        addItem(new FormatterInfo("Date", "oracle.jbo.format.DefaultDateFormatter"));
        addItem(new FormatterInfo("Number", "oracle.jbo.format.DefaultNumberFormatter"));
        addItem(new FormatterInfo("Currency", "oracle.jbo.format.DefaultCurrencyFormatter"));
        addItem(new FormatterInfo("Percent", "oracle.jbo.format.DefaultPercentFormatter"));
    }
}
