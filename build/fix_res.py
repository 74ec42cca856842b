"""Makes the AARs' resources readable by Debian's aapt (framework API 29): drops -v30 and later folders but
layouts (Glance picks its layout-v31/-v33 ones on newer Android),
writes <id name="x"/> as <item type="id" name="x"/>, writes fraction dimens as items, leaves out android:lStar attributes (a styleable's
android:lStar becomes a local android_lStar, so R keeps its field) and the format of
redeclared android: attributes, writes layouts' forward @id/ references as @+id/, and puts each <macro> value in place of its @macro/ references."""
import os, re, shutil, sys

for aar in os.listdir(sys.argv[1]):
    top = os.path.join(sys.argv[1], aar)
    xmls = []
    for root, dirs, files in os.walk(top):
        for d in list(dirs):
            m = re.search(r"-v(\d+)", d)
            if m and int(m.group(1)) >= 30 and not d.startswith("layout"):
                shutil.rmtree(os.path.join(root, d))
                dirs.remove(d)
        xmls += [os.path.join(root, f) for f in files if f.endswith(".xml")]
    texts = {p: open(p, encoding="utf-8").read() for p in xmls}
    macros = {}
    for text in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for p, text in texts.items():
        new = re.sub(r"<id name=", '<item type="id" name=', text)
        new = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", new)
        new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), new)
        if os.path.basename(os.path.dirname(p)).startswith("layout"):
            new = new.replace('"@id/', '"@+id/')
        new = new.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        new = "\n".join(l for l in new.split("\n") if "android:lStar" not in l)
        if new != text:
            open(p, "w", encoding="utf-8").write(new)
