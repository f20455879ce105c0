#!/bin/bash
# Run by Maven (generate-sources), after dependency:copy-dependencies put every AAR in target/aars.
# 1. installs Debian's aapt + framework-res.apk if missing;
# 2. unpacks each AAR's classes.jar (+ libs/*.jar) into target/classes, so javac, kotlinc and tests see them;
# 3. patches AAR resources that Debian's Android-10 aapt cannot read;
# 4. runs aapt: R.java for the app (+ small R stubs for library packages), target/resources.ap_ for Robolectric;
# 5. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
cd "$(dirname "$0")"
B=$PWD/target FW=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || [ ! -f $FW ]; then
  apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res >/dev/null
fi
rm -rf $B/aar $B/generated-sources/r && mkdir -p $B/aar $B/classes $B/generated-sources/r $B/test-classes/com/android/tools
# dotsindicator 5.1.0's POM imports a compose BOM that Maven Central lacks, so Maven cannot resolve it:
# its AAR comes straight from Central, kept in the local Maven repository.
D=$HOME/.m2/repository/com/tbuonomo/dotsindicator/5.1.0
[ -s $D/dotsindicator-5.1.0.aar ] || { mkdir -p $D && curl -sSfL -o $D/dotsindicator-5.1.0.aar \
  https://repo.maven.apache.org/maven2/com/tbuonomo/dotsindicator/5.1.0/dotsindicator-5.1.0.aar; }
cp $D/dotsindicator-5.1.0.aar $B/aars/
S=() P=()
for f in $B/aars/*.aar; do
  d=$B/aar/$(basename $f .aar); unzip -qo $f -d $d
  for j in $d/classes.jar $d/libs/*.jar; do [ -f $j ] && unzip -qo $j -d $B/classes; done
  [ -s $d/R.txt ] && P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml))
  [ -d $d/res ] && [ -n "$(ls -A $d/res)" ] && S+=(-S $d/res)
done
# Old aapt vs. resources built by newer AGP: drop API 30+ folders (android:lStar & co), <id> tags,
# formats on android: attrs, expand aapt2 <macro>s, rename android:lStar in core's styleable
# (its R field ColorStateListItem_android_lStar must still exist); shimmer and shimmerlayout
# both declare shimmer_auto_start: give them one format.
find $B/aar -path '*/res/*' -type d -regextype egrep -regex '.*-v(3[0-9]|[4-9][0-9])(-.*)?' -prune -exec rm -rf {} +
perl -0pi -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="$1"/>#g;
  s#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="$1"#g;
  s#<dimen name="([^"]*)">([^<]*%)</dimen>#<item name="$1" type="dimen" format="fraction">$2</item>#g;
  s#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g;
  s#<attr format="boolean" name="shimmer_auto_start"/>#<attr format="boolean|reference" name="shimmer_auto_start"/>#g' $B/aar/*/res/values/values.xml
find $B/aar -path '*/res/*' -name '*.xml' ! -path '*/values*' | xargs -r perl -pi -e 's#"\@id/#"\@+id/#g'
grep -h -o '<macro name="[^"]*">[^<]*</macro>' $B/aar/*/res/values/values.xml > $B/macros.txt || true
grep -rl '@macro/\|<macro ' $B/aar --include='*.xml' | xargs -r perl -0777 -pi -e 'BEGIN { local $/; open F, "<", "'$B'/macros.txt";
  %m = <F> =~ m#<macro name="([^"]*)">([^<]*)</macro>#g } s#\s*<macro name=[^>]*>[^<]*</macro>##g; s#\@macro/(\w+)#$m{$1} // die "macro $1"#ge'
R=$B/generated-sources/r
[ -d src/main/assets ] && S+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" -I $FW -J $R -F $B/resources.ap_
# Library R classes: each inner class extends the app's (made non-final), so the JVM finds the fields there.
APP=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' src/main/AndroidManifest.xml) AR=$R/${APP//.//}/R.java
sed -i 's/public static final class/public static class/' $AR
for p in $(printf '%s\n' "${P[@]}" | sort -u); do
  [ $p = $APP ] && continue; mkdir -p $R/${p//.//}
  { echo "package $p; public final class R {"
    sed -n "s/^ *public static class \([a-z]*\) {/ public static final class \1 extends $APP.R.\1 {}/p" $AR; echo "}"; } > $R/${p//.//}/R.java
done
cat > $B/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$B/resources.ap_
EOF
rm -rf $B/aars  # copy-dependencies never deletes: a changed version would leave its old AAR here
