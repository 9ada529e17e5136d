#!/usr/bin/env bash
# Builds the Android resources with Debian's aapt (v1): unpacks the AARs that Maven lists in
# target/aars.txt, puts their classes on the class path (target/classes), makes their resources
# readable by aapt v1, pins the ids of the committed R.java through a generated public.xml, and
# writes target/app.ap_ with the R classes of the libraries in target/generated-sources/r.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
APP_R=src/main/java/com/garnolio/fj/R.java
AARS=$(tr ':' '\n' < "$T/aars.txt")

# 1. Unpack the AARs of this build once, again when their list changes; the classes of AARs no
#    longer listed go with the old ones.
if [ "$(cat "$T/aar/.done" 2>/dev/null)" != "$AARS" ]; then
  rm -rf "$T/aar" "$T/classes"; mkdir -p "$T/aar" "$T/classes"
  for a in $AARS; do
    d="$T/aar/$(basename "$a" .aar)"
    mkdir -p "$d"; unzip -qo "$a" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$T/classes"; done
    [ -d "$d/res" ] || continue
    # aapt v1 reads no aapt2-style values: <id name> items, attrs repeated in a styleable,
    # formats on android: attrs, and @id references to ids that no file declares.
    find "$d/res" -path '*/values*' -name '*.xml' -exec perl -0pi -e '
      s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
      s{(<attr name="android:[^"]+")\s+format="[^"]*"}{$1}g;
      s{<attr\s+format="[^"]*"\s+(name="android:[^"]+")}{<attr $1}g;
      s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
        my ($o,$b,$c)=($1,$2,$3); my %seen;
        $b =~ s{(<attr name="([^"]+)"[^>]*?(?:/>|>.*?</attr>))}{ $seen{$2}++ ? "" : $1 }gse;
        "$o$b$c" }gse;' {} +
    find "$d/res" -path '*/layout*' -name '*.xml' -exec perl -pi -e 's{"\@id/}{"\@+id/}g' {} +
  done
  echo "$AARS" > "$T/aar/.done"
fi

# 2. The app's resources, with every R.java id declared and the committed ids pinned.
rm -rf "$T/res-app"; mkdir -p "$T/res-app"
[ -d src/main/res ] && cp -r src/main/res/. "$T/res-app/"
mkdir -p "$T/res-app/values"
perl - "$APP_R" "$T/res-app" <<'PERL'
use strict; my ($rjava, $res) = @ARGV;
my (%def, %sty, $type);
for my $dir (glob "$res/*") {
  my ($t) = $dir =~ m{/([a-z]+)(?:-[^/]*)?$} or next;
  if ($t eq 'values') {
    for my $f (glob "$dir/*.xml") {
      local $/; open my $h, '<', $f or die; my $x = <$h>;
      while ($x =~ /<(string|color|dimen|style)\s[^>]*name="([^"]+)"/g) { my ($t, $d) = ($1, $2); my $u = $d =~ s/\./_/gr; $def{$t}{$u} = 1; $sty{$u} = $d if $t eq "style" }
      $def{$1}{$2} = 1 while $x =~ /<item\s+type="(\w+)"\s+name="([^"]+)"/g;
    }
  } else { for (glob "$dir/*") { m{/([^/.]+)(\.9)?\.\w+$} and $def{$t}{$1} = 1 } }
}
my (@ids, @pub);
open my $r, '<', $rjava or die;
while (<$r>) {
  $type = $1 if /static final class (\w+)/;
  next unless /public static int (\w+) = (\d+);/;
  my ($n, $v) = ($1, $2);
  next if $type =~ /^(attr|anim|styleable)$/;
  if ($type eq 'id') { push @ids, qq{  <item type="id" name="$n"/>} unless $def{id}{$n}; $def{id}{$n} = 1 }
  next unless $def{$type}{$n};
  my $name = $type eq "style" ? ($sty{$n} // $n) : $n;
  push @pub, sprintf(qq{  <public type="%s" name="%s" id="0x%08x"/>}, $type, $name, $v);
}
open my $o, '>', "$res/values/zz_ids.xml" or die; print $o "<resources>\n", join("\n", @ids), "\n</resources>\n";
open $o, '>', "$res/values/zz_public.xml" or die; print $o "<resources>\n", join("\n", @pub), "\n</resources>\n";
PERL

# 3. aapt: the app's resources over the libraries' ones.
S=(); PKGS=()
for d in "$T"/aar/*/; do
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -d "$d/res" ] && PKGS+=("$p")
done
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M src/main/AndroidManifest.xml -S "$T/res-app" "${S[@]}" -I "$FW" \
  -J "$T/generated-sources/r" -F "$T/app.ap_" \
  --extra-packages "$(IFS=:; echo "${PKGS[*]}")"
# The app's own R is the committed one.
rm -f "$T/generated-sources/r/com/garnolio/fj/R.java"
